// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EmuConverter {
    public static <T> T parse(Object a0) {
        return null;
    }

    public static int sizeOf(byte[] a0) {
        return 0;
    }
}
