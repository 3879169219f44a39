// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class Packing {
    public static float upperFloat(long a0) {
        return 0;
    }
}
