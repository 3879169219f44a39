// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ResultItem {
    Object box = null;

    app.io.LayoutRecord.Children children = null;

    Object container = null;

    default Box createBookmark(String a0) {
        return null;
    }

    default Box createEntryText(String a0) {
        return null;
    }

    default Box createReference(Object a0) {
        return null;
    }

    Object end = null;

    default int findRange(String a0) {
        return 0;
    }

    default int getLevel() {
        return 0;
    }

    default ShapeNode2 getNode() {
        return null;
    }

    default Box getNumberRange() {
        return null;
    }

    default int getPage() {
        return 0;
    }

    default int getPageCount() {
        return 0;
    }

    int getPageNumber();

    default Box getRangeText() {
        return null;
    }

    default int getSequenceNumber(Object a0) {
        return 0;
    }

    default String getText() {
        return null;
    }

    default boolean hasPageNumber() {
        return false;
    }

    default boolean hidesPageNumber() {
        return false;
    }

    default Box insertBookmark(String a0) {
        return null;
    }

    default boolean isCollapsed() {
        return false;
    }

    default boolean isComplete() {
        return false;
    }

    default boolean isFieldResult() {
        return false;
    }

    default boolean isHidden() {
        return false;
    }

    default boolean isInDocument() {
        return false;
    }

    default boolean isUpdatable() {
        return false;
    }

    int level = 0;

    default int resolvePage(String a0) {
        return 0;
    }

    Object start = null;

    default Box toNodes() {
        return null;
    }
}
