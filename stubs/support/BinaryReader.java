// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class BinaryReader {
    public BinaryReader(Object a0, int a1) {
    }

    public byte[] readBytes(int a0) {
        return null;
    }

    public int readInt() {
        return 0;
    }

    public short readShort() {
        return 0;
    }

    public util.SeekableStream stream;
}
