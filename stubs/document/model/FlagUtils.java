// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FlagUtils {
    public static boolean isWide(int a0) {
        return false;
    }
}
