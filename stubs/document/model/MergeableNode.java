// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface MergeableNode {
    int getNodeType();

    void mergeWith(MergeableNode a0);

    void validate();
}
