// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class StreamSource {
    public document.model.ColumnSource.Input input;

    public byte[] readBytes(int a0) {
        return null;
    }

    public int readInt() {
        return 0;
    }

    public int readUnsignedInt() {
        return 0;
    }

    public short readUnsignedShort() {
        return 0;
    }

    public StreamSource(ByteSource a0) {
    }
}
