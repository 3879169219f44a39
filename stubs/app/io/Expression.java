// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Expression {
    public static int hashTableSize(int a0) {
        return 0;
    }

    public static <T> T toPath(Object a0) {
        return null;
    }
}
