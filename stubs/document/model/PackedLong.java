// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PackedLong {
    public static byte[] encode(int a0) {
        return null;
    }
}
