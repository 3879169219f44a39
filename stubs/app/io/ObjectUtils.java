// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ObjectUtils {
    public static boolean areEqual(document.model.BorderSpec a0, document.model.BorderSpec a1) {
        return false;
    }
}
