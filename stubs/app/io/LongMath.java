// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongMath {
    public static long toLong(Object a0) {
        return 0;
    }
}
