// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameHeight {
    public int getHeight() {
        return 0;
    }

    public int rule;
}
