// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RangeTypes {
    public static boolean isBlockType(int a0) {
        return false;
    }

    public static boolean hasBlockFlags(int a0) {
        return false;
    }

    public static int getScope(int a0) {
        return 0;
    }
}
