// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ByteReader {
    public static int readInt(int a0, byte[] a1) {
        return 0;
    }

    public static short readShort(int a0, byte[] a1) {
        return 0;
    }
}
