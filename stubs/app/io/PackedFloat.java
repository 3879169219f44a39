// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PackedFloat {
    public static float high(long a0) {
        return 0;
    }
}
