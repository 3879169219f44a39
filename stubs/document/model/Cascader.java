// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Cascader {
    public static Object build(int a0, Object a1) {
        return null;
    }

    public Cascader(boolean a0, int a1) {
    }

    public static boolean matches;

    public static String relationshipType(int a0, boolean a1) {
        return null;
    }

    public static Object resolvePath(int a0, Object a1) {
        return null;
    }

    public static <T> T typeUri(int a0, Object a1) {
        return null;
    }
}
