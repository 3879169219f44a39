// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BufferReader extends util.SeekableStream {
    public BufferReader(String a0) {
    }

    public static BufferReader EMPTY;

    public static boolean equal(Object a0, Object a1) {
        return false;
    }

    public String format(String a0) {
        return null;
    }

    public static String getName() {
        return null;
    }

    public byte[] readAll() {
        return null;
    }

    public byte[] toByteArray() {
        return null;
    }

    public byte[] toBytes() {
        return null;
    }
}
