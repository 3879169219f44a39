// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Operator2 extends XmlContext {
    public boolean compressed;

    public static String getPartName(int a0, boolean a1) {
        return null;
    }

    public static boolean hasData(byte[] a0) {
        return false;
    }

    public static byte[] inflate(byte[] a0) {
        return null;
    }

    public static boolean isZero(int a0) {
        return false;
    }

    public static boolean matches;

    public static app.io.Utils.Bounds2 of(int a0, boolean a1) {
        return null;
    }

    public Operator2(boolean a0, int a1) {
    }

    public Operator2(int a0) {
    }

    public static String partTarget(int a0, Object a1) {
        return null;
    }

    public static String relationshipType(int a0, Object a1) {
        return null;
    }

    public static <T> T resolve(int a0, Object a1) {
        return null;
    }

    public static String typeUri(int a0, boolean a1) {
        return null;
    }

    public static <T> T resolve(int a0, boolean a1) {
        return null;
    }
}
