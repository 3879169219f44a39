// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DataUtils {
    public static byte[] decodeBase64(String a0) {
        return null;
    }

    public static int highFloat(long a0) {
        return 0;
    }
}
