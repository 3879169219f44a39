// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexedPart {
    public float getFloatValue() {
        return 0;
    }

    public String getLabel() {
        return null;
    }

    public double getValue() {
        return 0;
    }

    public int index;

    public IndexedPart(int a0, int a1) {
    }

    public boolean isPlaceholder() {
        return false;
    }
}
