// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Border {
    public boolean isVisible() {
        return false;
    }

    public int packFlags() {
        return 0;
    }

    public int totalWidth() {
        return 0;
    }
}
