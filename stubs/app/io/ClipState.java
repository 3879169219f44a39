// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ClipState {
    public document.model.Anchor cache;

    public Guard clip;

    public ClipState() {
    }

    public ClipState(int a0, Object a1) {
    }

    public void commit() {
    }
}
