// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MetafileUtil {
    public static MetafileHeader buildHeader(byte[] a0) {
        return null;
    }

    public static byte[] decompress(byte[] a0, MetafileHeader a1) {
        return null;
    }

    public static byte[] emptyData() {
        return null;
    }

    public static boolean isCompressed(byte[] a0) {
        return false;
    }

    public static byte[] prepareData(byte[] a0) {
        return null;
    }
}
