// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OfficeArtHelper {
    public static int cacheImageIndex(byte[] a0, boolean a1, int a2, Object a3) {
        return 0;
    }

    public static int getShapeAttributeSize(int a0) {
        return 0;
    }
}
