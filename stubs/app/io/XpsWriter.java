// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XpsWriter extends MathUtil {
    public Object activeVisitor;

    public Object packageSettings;

    public Object packageState;

    public void pushVisitor(document.model.RewriteVisitor a0) {
    }

    public Object renderState;

    public document.model.RewriteVisitor rootVisitor;

    public XpsWriter(int a0) {
    }
}
