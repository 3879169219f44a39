// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class BinaryStream {
    public core.BinaryStream.Stream stream;

    public static class Stream {
        public long getPosition() {
            return 0;
        }

        public void setPosition(long a0) {
        }
    }

    public byte readByte() {
        return 0;
    }

    public short readShort() {
        return 0;
    }

    public int readInt() {
        return 0;
    }

    public boolean readBool() {
        return false;
    }

    public void writeInt(int a0) {
    }
}
