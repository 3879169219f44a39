// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxOptions {
    public static boolean isEnabled(Object a0) {
        return false;
    }
}
