// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GeometryUtil {
    public static Object scalePoint(int a0, int a1, long a2) {
        return null;
    }
}
