// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IntMath {
    public static int mod(int a0, int a1) {
        return 0;
    }
}
