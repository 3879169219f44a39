// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Doubles {
    public static int hash(double a0) {
        return 0;
    }

    public static int hashDouble(double a0) {
        return 0;
    }

    public static int[] hashSeeds;

    public static boolean isZero(double a0) {
        return false;
    }

    public static Object lookup;

    public static int[] table;

    public static app.io.SortedList.ValuesValue values;
}
