// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class WrappedSource extends document.model.PendingTask {
    public document.model.EscapeSink.BufferValue buffer;

    public <T> T build() {
        return null;
    }

    public Object flush() {
        return null;
    }

    public static class Raw {
        public app.io.WrappedSource.Raw.ReaderValue reader;

        public static class ReaderValue {
            public int read(byte[] a0, int a1, int a2) {
                return 0;
            }
        }

        public Object readUnsignedInt() {
            return null;
        }

        public short readUnsignedShort() {
            return 0;
        }
    }

    public app.io.WrappedSource.Raw raw;

    public <T> T read(int a0, byte[] a1) {
        return null;
    }

    public byte[] readBytes(int a0) {
        return null;
    }

    public byte[] readBytes(int a0, byte[] a1) {
        return null;
    }

    public static class Reader {
        public byte readByte() {
            return 0;
        }

        public byte[] readBytes() {
            return null;
        }

        public document.core.Source source;

        public util.SeekableStream stream;
    }

    public app.io.WrappedSource.Reader reader;

    public int readFixed() {
        return 0;
    }

    public int readInt() {
        return 0;
    }

    public int readInt32() {
        return 0;
    }

    public short readShort() {
        return 0;
    }

    public int readUInt24() {
        return 0;
    }

    public short readUnsignedShort() {
        return 0;
    }

    public Object result;

    public util.SeekableStream stream;

    public WrappedSource() {
    }

    public WrappedSource(Object a0) {
    }
}
