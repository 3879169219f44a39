// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameProperties extends StyleBase2 {
    public FrameProperties cloneFrame() {
        return null;
    }

    public int direction;
}
