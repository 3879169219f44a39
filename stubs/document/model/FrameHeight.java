// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameHeight {
    public double getHeight() {
        return 0;
    }

    public int rule;
}
