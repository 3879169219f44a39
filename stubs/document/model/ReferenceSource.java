// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ReferenceSource {
    ShapeNode2 getContainer();

    int getDepth();

    String getLabel();

    int getPageNumber();

    Box getReference(String a0);

    int getReferenceValue(String a0);

    Box getRootBox();

    boolean isCached();

    boolean isInline();

    boolean isResolved();
}
