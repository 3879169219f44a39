// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeKinds {
    public static int getAnchorKind(Block a0) {
        return 0;
    }

    public static boolean isCellContent(Object a0) {
        return false;
    }
}
