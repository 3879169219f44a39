// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IdFactory {
    public static int fromInt(int a0) {
        return 0;
    }
}
