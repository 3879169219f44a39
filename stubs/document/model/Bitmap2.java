// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Bitmap2 {
    public int flags;

    public static void mapLegacyStart(Options a0, String a1, String a2) {
    }
}
