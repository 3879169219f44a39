// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ByteSwap {
    public static Object reverseInt(int a0) {
        return null;
    }
}
