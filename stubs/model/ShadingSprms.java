// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ShadingSprms {
    public static int groupIndex(int a0) {
        return 0;
    }
}
