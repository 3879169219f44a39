// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FootnoteChain {
    default void detach() {
    }

    Object firstPart = null;

    document.model.FootnoteChain.Reference getReference();

    FlowPart lastPart = null;

    Object owner = null;

    public static class Reference {
        public Object getAncestor(int a0) {
            return null;
        }
    }
}
