// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FrameOwner {
    app.io.LayoutRecord.Clip clip = null;

    default <T> T copy() {
        return null;
    }
}
