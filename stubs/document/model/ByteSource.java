// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ByteSource {
    public byte[] readBytes(int a0) {
        return null;
    }

    public app.io.WrappedSource reader;
}
