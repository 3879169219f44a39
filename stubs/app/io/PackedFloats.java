// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PackedFloats {
    public static double high(long a0) {
        return 0;
    }
}
