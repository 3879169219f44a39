// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PresetGeometry implements LayoutVisitor2 {
    public void setContext(XmlWriter a0) {
    }

    public int getDepth() {
        return 0;
    }

    public void renderLayout(app.io.RenderTarget a0, ShapeInput a1, app.io.Scale a2) {
    }

    public LayoutVisitor2 copy() {
        return new PresetGeometry();
    }
}
