// Stand-in for a missing part of the document engine: only what its callers use.
package app.crypto;

public class CertificateUtils {
    public static Object compressToBase64(String a0) {
        return null;
    }

    public static boolean isBlank(String a0) {
        return false;
    }
}
