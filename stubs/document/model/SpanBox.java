// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SpanBox {
    public int getEnd() {
        return 0;
    }

    public int getEndOffset() {
        return 0;
    }

    public FloatingList getLeadingFloats(boolean a0) {
        return null;
    }

    public FloatingList getTrailingFloats(boolean a0) {
        return null;
    }

    public Object startBox;

    public <T> T buildRegion(Object a0, int a1) {
        return null;
    }
}
