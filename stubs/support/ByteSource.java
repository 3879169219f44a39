// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class ByteSource implements FileSource {
    public document.model.CursorStep.PositionValue position() {
        return null;
    }

    public int readByte() {
        return 0;
    }
}
