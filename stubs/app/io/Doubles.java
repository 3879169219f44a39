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

    public static int[] lookup;

    public static int[] table;

    public static int[] values;
}
