// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BodyWriter {
    public BodyWriter(int a0) {
    }

    public boolean dispatch(Object a0) {
        return false;
    }

    public void endAnchor() {
    }

    public boolean isSkipping() {
        return false;
    }

    public Object noteWriter;

    public XmlWriter2 output;

    public Object parent;

    public static interface Stack {
    }

    public document.model.BodyWriter.Stack stack;

    public Object startAnchor(Object a0, int a1, Object a2, Object a3, Object a4, boolean a5) {
        return null;
    }
}
