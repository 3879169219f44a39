// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeUtils {
    public static document.model.NodeUtils.OwnerNodeValue getOwnerNode(ListContainer a0) {
        return null;
    }

    public static class OwnerNodeValue {
        public BlockNode getParent() {
            return null;
        }
    }

    public static void removeFrom(CellNode a0, Object a1) {
    }
}
