// Stand-in for a missing part of the document engine: only what its callers use.
package app.crypto;

public class ByteConverter {
    public static byte[] toBytes(int a0, int a1) {
        return null;
    }
}
