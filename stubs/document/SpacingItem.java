// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class SpacingItem {
    public Object getFirstLineIndent() {
        return null;
    }

    public float getIndent() {
        return 0;
    }

    public Object getLeftIndent() {
        return null;
    }

    public int options;
}
