// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SeekableReader {
    public document.model.CursorStep.PositionValue position() {
        return null;
    }

    public int read() {
        return 0;
    }

    public byte[] readBytes(byte[] a0, int a1, int a2) {
        return null;
    }
}
