// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class Helpers {
    public static void addTo(java.util.ArrayList a0, Object a1) {
    }

    public static boolean areEqual(Object a0, Object a1) {
        return false;
    }
}
