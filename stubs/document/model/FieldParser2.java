// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldParser2 {
    public FieldParser2(Object a0) {
    }

    public FieldParser2(Object a0, Object a1, Object a2) {
    }

    public boolean advance(boolean a0, boolean a1) {
        return false;
    }

    public boolean complete;

    public void dispose() {
    }

    public int endPosition;

    public boolean isSwitch;

    public int nestingDepth;

    public int position;

    public ShapeExporter current() {
        return null;
    }
}
