// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParentNodes {
    public static int[] kinds;

    public static boolean isLeafParent(ParentNode a0) {
        return false;
    }
}
