/*
 * Contract for a layout renderer that takes an XML writer context, reports a depth, draws into a
 * target at a scale and can copy itself.
 */
package document.model;

import app.io.RenderTarget;
import app.io.Scale;

public interface LayoutVisitor2 {
    void setContext(XmlWriter ctx);
    int getDepth();
    void renderLayout(RenderTarget target, ShapeInput input, Scale scale);

    LayoutVisitor2 copy();
}
