// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface NamedNode {
    default String getName() {
        return null;
    }

    default ContentItem getOwnerNode() {
        return null;
    }

    default void setName(Object a0) {
    }
}
