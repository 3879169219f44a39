// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TimeTicks {
    public static long fromTime(int a0, int a1, int a2) {
        return 0;
    }
}
