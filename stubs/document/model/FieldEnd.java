// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldEnd extends FieldChar {
    public FieldEnd(Object a0, Object a1, int a2, boolean a3) {
    }

    public Object getAncestor(int a0) {
        return null;
    }

    public <T> T getField() {
        return null;
    }

    public boolean hasSeparator;

    public boolean hasSeparator() {
        return false;
    }

    public boolean resultUpdated;
}
