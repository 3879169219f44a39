// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameOwner extends FrameState {
    public app.io.LayoutRecord.Clip clip;

    public <T> T copy() {
        return null;
    }
}
