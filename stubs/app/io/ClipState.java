// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ClipState {
    public void applyClip(Object a0, int a1) {
    }

    public HueModifier cache;

    public ClipRule clip;

    public ClipState() {
    }

    public ClipState(int a0, Object a1) {
    }

    public void commit() {
    }

    public PathShape path;
}
