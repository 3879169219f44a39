// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface VarListNode {
    public static class Store {
        public SectProps values;
    }

    document.model.VarListNode.Store store = null;
}
