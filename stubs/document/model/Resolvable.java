// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Resolvable {
    double asDouble();

    float asFloat();

    ElementProps attributes = null;

    Object autoFormat = null;

    int count = 0;

    Object duplicate();

    app.io.FontData font = null;

    String format = null;

    app.io.TextChar get(int a0);

    Object getAncestor(int a0);

    Object getCategory();

    Document getDocument();

    Object getEndX();

    int getExtent();

    double getFontSize();

    int getLength();

    int getMinWidth(int a0);

    Object getNodeAt(int a0, int a1, boolean a2);

    EditContext getOwnerDocument();

    <T> T getParagraph();

    ContainerBox getParent();

    Output getParentNode();

    String getText();

    int getTypeCode();

    Object getTypeId();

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
