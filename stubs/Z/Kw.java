// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Kw {
    public static boolean M(MB a0, int a1) {
        return false;
    }

    public static Object P(MB a0, int a1) {
        return null;
    }
}
