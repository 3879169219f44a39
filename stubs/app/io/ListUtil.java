// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ListUtil {
    public static String add(Object a0, Object a1) {
        return null;
    }

    public static void addAll(java.util.ArrayList a0, Object a1) {
    }

    public static void addFirst(Object a0, Child a1) {
    }

    public static void addIndex(java.util.ArrayList a0, int a1) {
    }

    public static void addInt(java.util.ArrayList a0, int a1) {
    }

    public static int addItem(Object a0, Object a1) {
        return 0;
    }

    public static void addPath(Object a0, Object a1) {
    }

    public static void addRange(java.util.ArrayList a0, Object a1) {
    }

    public static Object addTo(java.util.ArrayList a0, Object a1) {
        return null;
    }

    public static void append(Object a0, Object a1) {
    }

    public static void appendAll(java.util.ArrayList a0, Object a1) {
    }

    public static boolean areEqual(Object a0, Object a1) {
        return false;
    }

    public static Object atLeast(Object a0, int a1) {
        return null;
    }

    public static long concatenateLong(int a0, int a1) {
        return 0;
    }

    public static boolean equal(Object a0, Object a1) {
        return false;
    }

    public static boolean equalPoints(document.model.TabStop a0, document.model.TabStop a1) {
        return false;
    }

    public static boolean equalsSafe(Object a0, Object a1) {
        return false;
    }

    public static <T> T get(java.util.HashMap a0, Object a1) {
        return null;
    }

    public static boolean isEqual(Object a0, Object a1) {
        return false;
    }

    public static long pack(int a0, int a1) {
        return 0;
    }

    public static long packInts(int a0, int a1) {
        return 0;
    }

    public static long packPoint(Object a0, Object a1) {
        return 0;
    }

    public static long pair(Object a0, Object a1) {
        return 0;
    }

    public static long pointOf(double a0, double a1) {
        return 0;
    }

    public static int premultiply(int a0, int a1) {
        return 0;
    }

    public static int register(Object a0, Object a1) {
        return 0;
    }

    public static void removeRange(java.util.ArrayList a0, int a1, int a2) {
    }

    public static void reset(document.model.StyleRegistry a0, document.model.StyleBuilder a1) {
    }

    public static boolean sameElements(Object a0, Object a1) {
        return false;
    }

    public static java.util.ArrayList subList(java.util.ArrayList a0, int a1, int a2) {
        return null;
    }

    public static void swap(document.model.NodeProperties.Entries a0, int a1, int a2) {
    }
}
