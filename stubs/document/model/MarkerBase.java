// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MarkerBase extends LineEnd {
    public Object createEnd() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public int length;

    public int width;
}
