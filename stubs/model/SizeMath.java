// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class SizeMath {
    public static long rotate(double a0, long a1) {
        return 0;
    }
}
