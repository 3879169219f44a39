// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Resolvable {
    double asDouble();

    float asFloat();

    ElementProps attributes = null;

    public static class AttributesValue {
    }

    public static class AttributesValue10 {
    }

    public static class AttributesValue11 {
    }

    public static class AttributesValue12 {
    }

    public static class AttributesValue13 {
    }

    public static class AttributesValue14 {
    }

    public static class AttributesValue15 {
    }

    public static class AttributesValue16 {
    }

    public static class AttributesValue2 {
    }

    public static class AttributesValue3 {
    }

    public static class AttributesValue4 {
    }

    public static class AttributesValue5 {
    }

    public static class AttributesValue6 {
    }

    public static class AttributesValue7 {
    }

    public static class AttributesValue8 {
    }

    public static class AttributesValue9 {
    }

    Object autoFormat = null;

    int count = 0;

    Object duplicate();

    app.io.FontData font = null;

    String format = null;

    public static class FormatValue {
    }

    public static class FormatValue10 {
    }

    public static class FormatValue11 {
    }

    public static class FormatValue12 {
    }

    public static class FormatValue13 {
    }

    public static class FormatValue14 {
    }

    public static class FormatValue15 {
    }

    public static class FormatValue16 {
    }

    public static class FormatValue2 {
    }

    public static class FormatValue3 {
    }

    public static class FormatValue4 {
    }

    public static class FormatValue5 {
    }

    public static class FormatValue6 {
    }

    public static class FormatValue7 {
    }

    public static class FormatValue8 {
    }

    public static class FormatValue9 {
    }

    app.io.TextChar get(int a0);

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

    public static class OwnerDocument {
    }

    public static class OwnerDocumentValue {
    }

    public static class OwnerDocumentValue10 {
    }

    public static class OwnerDocumentValue11 {
    }

    public static class OwnerDocumentValue12 {
    }

    public static class OwnerDocumentValue13 {
    }

    public static class OwnerDocumentValue14 {
    }

    public static class OwnerDocumentValue15 {
    }

    public static class OwnerDocumentValue2 {
    }

    public static class OwnerDocumentValue3 {
    }

    public static class OwnerDocumentValue4 {
    }

    public static class OwnerDocumentValue5 {
    }

    public static class OwnerDocumentValue6 {
    }

    public static class OwnerDocumentValue7 {
    }

    public static class OwnerDocumentValue8 {
    }

    public static class OwnerDocumentValue9 {
    }

    public static class ParentNodeValue {
    }

    public static class ParentNodeValue10 {
    }

    public static class ParentNodeValue11 {
    }

    public static class ParentNodeValue12 {
    }

    public static class ParentNodeValue13 {
    }

    public static class ParentNodeValue14 {
    }

    public static class ParentNodeValue15 {
    }

    public static class ParentNodeValue16 {
    }

    public static class ParentNodeValue2 {
    }

    public static class ParentNodeValue3 {
    }

    public static class ParentNodeValue4 {
    }

    public static class ParentNodeValue5 {
    }

    public static class ParentNodeValue6 {
    }

    public static class ParentNodeValue7 {
    }

    public static class ParentNodeValue8 {
    }

    public static class ParentNodeValue9 {
    }

    LayoutNodeBase previous = null;

    Object previousSibling = null;

    NodeProperties properties = null;

    public static class Props {
    }

    LayoutSettings props = null;

    public static class PropsValue {
    }

    public static class PropsValue10 {
    }

    public static class PropsValue11 {
    }

    public static class PropsValue12 {
    }

    public static class PropsValue13 {
    }

    public static class PropsValue14 {
    }

    public static class PropsValue15 {
    }

    public static class PropsValue2 {
    }

    public static class PropsValue3 {
    }

    public static class PropsValue4 {
    }

    public static class PropsValue5 {
    }

    public static class PropsValue6 {
    }

    public static class PropsValue7 {
    }

    public static class PropsValue8 {
    }

    public static class PropsValue9 {
    }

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
