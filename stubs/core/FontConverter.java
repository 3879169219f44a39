// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class FontConverter {
    public static byte[] toTrueType(byte[] a0) {
        return null;
    }
}
