// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TableWidth extends DateTime {
    public static boolean areEqual(TableWidth a0, TableWidth a1) {
        return false;
    }

    public static <T> T copy() {
        return null;
    }

    public static TableWidth createDefault() {
        return null;
    }

    public Object decode() {
        return null;
    }

    public static TableWidth DEFAULT;

    public static Object defaultValue;

    public static TableWidth EMPTY;

    public TableWidth encode() {
        return null;
    }

    public static String format(String a0) {
        return null;
    }

    public static String format(double a0) {
        return null;
    }

    public String format(String a0, Object a1) {
        return null;
    }

    public static TableWidth getDefault() {
        return null;
    }

    public int getPart(int a0) {
        return 0;
    }

    public long getTicks() {
        return 0;
    }

    public static boolean isSame(TableWidth a0, Object a1) {
        return false;
    }

    public static boolean isSameAs(Object a0, Object a1) {
        return false;
    }

    public static int[] lookup;

    public static TableWidth MAX_DATE;

    public static TableWidth MIN_DATE;

    public static TableWidth NONE;

    public static void resetTimestamp() {
    }

    public static boolean sameAs(TableWidth a0, Object a1) {
        return false;
    }

    public TableWidth(int a0, int a1, int a2) {
    }

    public TableWidth(int a0, int a1, int a2, int a3, int a4, int a5) {
    }

    public TableWidth(long a0, long a1) {
    }

    public Object ticks() {
        return null;
    }

    public TableWidth toLocal() {
        return null;
    }

    public static Object UNSET;

    public static Object ZERO;
}
