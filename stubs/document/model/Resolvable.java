// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Resolvable {
    default double asDouble() {
        return 0;
    }

    default float asFloat() {
        return 0;
    }

    ElementProps attributes = null;

    Object autoFormat = null;

    int count = 0;

    default Object duplicate() {
        return null;
    }

    app.io.FontData font = null;

    String format = null;

    default app.io.TextChar get(int a0) {
        return null;
    }

    default Object getAncestor(int a0) {
        return null;
    }

    default Object getCategory() {
        return null;
    }

    default Document getDocument() {
        return null;
    }

    default Object getEndX() {
        return null;
    }

    default int getExtent() {
        return 0;
    }

    default double getFontSize() {
        return 0;
    }

    default int getLength() {
        return 0;
    }

    default int getMinWidth(int a0) {
        return 0;
    }

    default Object getNodeAt(int a0, int a1, boolean a2) {
        return null;
    }

    default EditContext getOwnerDocument() {
        return null;
    }

    default <T> T getParagraph() {
        return null;
    }

    default ContainerBox getParent() {
        return null;
    }

    default Output getParentNode() {
        return null;
    }

    default String getText() {
        return null;
    }

    default int getTypeCode() {
        return 0;
    }

    default Object getTypeId() {
        return null;
    }

    default ValueItem getValueAt(int a0) {
        return null;
    }

    int index = 0;

    default int indexOf(String a0) {
        return 0;
    }

    default boolean isBlank() {
        return false;
    }

    default Object isBreakable() {
        return null;
    }

    default Object isBreakRun() {
        return null;
    }

    default boolean isError() {
        return false;
    }

    default boolean isFirstChild() {
        return false;
    }

    default boolean isHidden() {
        return false;
    }

    default boolean isSkippable() {
        return false;
    }

    default Object isTab() {
        return null;
    }

    default boolean isVisible() {
        return false;
    }

    default java.util.Iterator iterator() {
        return null;
    }

    int kind = 0;

    Object next = null;

    int options = 0;

    LayoutNodeBase previous = null;

    Object previousSibling = null;

    NodeProperties properties = null;

    LayoutSettings props = null;

    default String remove() {
        return null;
    }

    default void setText(String a0) {
    }

    default int size() {
        return 0;
    }

    int spacing = 0;

    Object state = null;

    app.io.TextStyle style = null;

    String text = null;

    default String toText() {
        return null;
    }

    default <T> T value() {
        return null;
    }
}
