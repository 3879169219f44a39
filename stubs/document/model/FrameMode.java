// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameMode extends PlainFrameMode {
    public int getKind() {
        return 0;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isLocal() {
        return false;
    }

    public boolean isRotated() {
        return false;
    }

    public boolean isScaled() {
        return false;
    }

    public boolean isSkewed() {
        return false;
    }
}
