// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BooleanNode {
    public static boolean hasFlag(PropertySource a0, int a1) {
        return false;
    }
}
