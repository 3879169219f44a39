// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Streams {
    public static byte[] deflate(Object a0, int a1, boolean a2) {
        return null;
    }

    public static Object reopen(ByteSink a0) {
        return null;
    }
}
