// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class BerStreams {
    public static int readTagNumber(java.io.InputStream a0, int a1) {
        return 0;
    }

    public static int readLength(java.io.InputStream a0, boolean a1, int a2) {
        return 0;
    }

    public static ber.BerObject createPrimitive(int a0, ber.DefiniteStream a1, byte[][] a2) {
        return null;
    }
}
