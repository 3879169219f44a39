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

    public static class AttributesValue17 {
    }

    public static class AttributesValue18 {
    }

    public static class AttributesValue19 {
    }

    public static class AttributesValue2 {
    }

    public static class AttributesValue20 {
    }

    public static class AttributesValue21 {
    }

    public static class AttributesValue22 {
    }

    public static class AttributesValue23 {
    }

    public static class AttributesValue24 {
    }

    public static class AttributesValue25 {
    }

    public static class AttributesValue26 {
    }

    public static class AttributesValue27 {
    }

    public static class AttributesValue28 {
    }

    public static class AttributesValue29 {
    }

    public static class AttributesValue3 {
    }

    public static class AttributesValue30 {
    }

    public static class AttributesValue31 {
    }

    public static class AttributesValue32 {
    }

    public static class AttributesValue33 {
    }

    public static class AttributesValue34 {
    }

    public static class AttributesValue35 {
    }

    public static class AttributesValue36 {
    }

    public static class AttributesValue37 {
    }

    public static class AttributesValue38 {
    }

    public static class AttributesValue39 {
    }

    public static class AttributesValue4 {
    }

    public static class AttributesValue40 {
    }

    public static class AttributesValue41 {
    }

    public static class AttributesValue42 {
    }

    public static class AttributesValue43 {
    }

    public static class AttributesValue44 {
    }

    public static class AttributesValue45 {
    }

    public static class AttributesValue46 {
    }

    public static class AttributesValue47 {
    }

    public static class AttributesValue48 {
    }

    public static class AttributesValue49 {
    }

    public static class AttributesValue5 {
    }

    public static class AttributesValue50 {
    }

    public static class AttributesValue51 {
    }

    public static class AttributesValue52 {
    }

    public static class AttributesValue53 {
    }

    public static class AttributesValue54 {
    }

    public static class AttributesValue55 {
    }

    public static class AttributesValue56 {
    }

    public static class AttributesValue57 {
    }

    public static class AttributesValue58 {
    }

    public static class AttributesValue59 {
    }

    public static class AttributesValue6 {
    }

    public static class AttributesValue60 {
    }

    public static class AttributesValue61 {
    }

    public static class AttributesValue62 {
    }

    public static class AttributesValue63 {
    }

    public static class AttributesValue64 {
    }

    public static class AttributesValue65 {
    }

    public static class AttributesValue66 {
    }

    public static class AttributesValue67 {
    }

    public static class AttributesValue68 {
    }

    public static class AttributesValue69 {
    }

    public static class AttributesValue7 {
    }

    public static class AttributesValue70 {
    }

    public static class AttributesValue71 {
    }

    public static class AttributesValue72 {
    }

    public static class AttributesValue73 {
    }

    public static class AttributesValue74 {
    }

    public static class AttributesValue75 {
    }

    public static class AttributesValue76 {
    }

    public static class AttributesValue77 {
    }

    public static class AttributesValue78 {
    }

    public static class AttributesValue79 {
    }

    public static class AttributesValue8 {
    }

    public static class AttributesValue80 {
    }

    public static class AttributesValue81 {
    }

    public static class AttributesValue82 {
    }

    public static class AttributesValue83 {
    }

    public static class AttributesValue84 {
    }

    public static class AttributesValue85 {
    }

    public static class AttributesValue86 {
    }

    public static class AttributesValue9 {
    }

    Object autoFormat = null;

    int count = 0;

    default Object duplicate() {
        return null;
    }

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

    public static class FormatValue17 {
    }

    public static class FormatValue18 {
    }

    public static class FormatValue19 {
    }

    public static class FormatValue2 {
    }

    public static class FormatValue20 {
    }

    public static class FormatValue21 {
    }

    public static class FormatValue22 {
    }

    public static class FormatValue23 {
    }

    public static class FormatValue24 {
    }

    public static class FormatValue25 {
    }

    public static class FormatValue26 {
    }

    public static class FormatValue27 {
    }

    public static class FormatValue28 {
    }

    public static class FormatValue29 {
    }

    public static class FormatValue3 {
    }

    public static class FormatValue30 {
    }

    public static class FormatValue31 {
    }

    public static class FormatValue32 {
    }

    public static class FormatValue33 {
    }

    public static class FormatValue34 {
    }

    public static class FormatValue35 {
    }

    public static class FormatValue36 {
    }

    public static class FormatValue37 {
    }

    public static class FormatValue38 {
    }

    public static class FormatValue39 {
    }

    public static class FormatValue4 {
    }

    public static class FormatValue40 {
    }

    public static class FormatValue41 {
    }

    public static class FormatValue42 {
    }

    public static class FormatValue43 {
    }

    public static class FormatValue44 {
    }

    public static class FormatValue45 {
    }

    public static class FormatValue46 {
    }

    public static class FormatValue47 {
    }

    public static class FormatValue48 {
    }

    public static class FormatValue49 {
    }

    public static class FormatValue5 {
    }

    public static class FormatValue50 {
    }

    public static class FormatValue51 {
    }

    public static class FormatValue52 {
    }

    public static class FormatValue53 {
    }

    public static class FormatValue54 {
    }

    public static class FormatValue55 {
    }

    public static class FormatValue56 {
    }

    public static class FormatValue57 {
    }

    public static class FormatValue58 {
    }

    public static class FormatValue59 {
    }

    public static class FormatValue6 {
    }

    public static class FormatValue60 {
    }

    public static class FormatValue61 {
    }

    public static class FormatValue62 {
    }

    public static class FormatValue63 {
    }

    public static class FormatValue64 {
    }

    public static class FormatValue65 {
    }

    public static class FormatValue66 {
    }

    public static class FormatValue67 {
    }

    public static class FormatValue68 {
    }

    public static class FormatValue69 {
    }

    public static class FormatValue7 {
    }

    public static class FormatValue70 {
    }

    public static class FormatValue71 {
    }

    public static class FormatValue72 {
    }

    public static class FormatValue73 {
    }

    public static class FormatValue74 {
    }

    public static class FormatValue75 {
    }

    public static class FormatValue76 {
    }

    public static class FormatValue77 {
    }

    public static class FormatValue78 {
    }

    public static class FormatValue79 {
    }

    public static class FormatValue8 {
    }

    public static class FormatValue80 {
    }

    public static class FormatValue81 {
    }

    public static class FormatValue82 {
    }

    public static class FormatValue83 {
    }

    public static class FormatValue84 {
    }

    public static class FormatValue85 {
    }

    public static class FormatValue86 {
    }

    public static class FormatValue9 {
    }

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

    public static class OwnerDocumentValue16 {
    }

    public static class OwnerDocumentValue17 {
    }

    public static class OwnerDocumentValue18 {
    }

    public static class OwnerDocumentValue19 {
    }

    public static class OwnerDocumentValue2 {
    }

    public static class OwnerDocumentValue20 {
    }

    public static class OwnerDocumentValue21 {
    }

    public static class OwnerDocumentValue22 {
    }

    public static class OwnerDocumentValue23 {
    }

    public static class OwnerDocumentValue24 {
    }

    public static class OwnerDocumentValue25 {
    }

    public static class OwnerDocumentValue26 {
    }

    public static class OwnerDocumentValue27 {
    }

    public static class OwnerDocumentValue28 {
    }

    public static class OwnerDocumentValue29 {
    }

    public static class OwnerDocumentValue3 {
    }

    public static class OwnerDocumentValue30 {
    }

    public static class OwnerDocumentValue31 {
    }

    public static class OwnerDocumentValue32 {
    }

    public static class OwnerDocumentValue33 {
    }

    public static class OwnerDocumentValue34 {
    }

    public static class OwnerDocumentValue35 {
    }

    public static class OwnerDocumentValue36 {
    }

    public static class OwnerDocumentValue37 {
    }

    public static class OwnerDocumentValue38 {
    }

    public static class OwnerDocumentValue39 {
    }

    public static class OwnerDocumentValue4 {
    }

    public static class OwnerDocumentValue40 {
    }

    public static class OwnerDocumentValue41 {
    }

    public static class OwnerDocumentValue42 {
    }

    public static class OwnerDocumentValue43 {
    }

    public static class OwnerDocumentValue44 {
    }

    public static class OwnerDocumentValue45 {
    }

    public static class OwnerDocumentValue46 {
    }

    public static class OwnerDocumentValue47 {
    }

    public static class OwnerDocumentValue48 {
    }

    public static class OwnerDocumentValue49 {
    }

    public static class OwnerDocumentValue5 {
    }

    public static class OwnerDocumentValue50 {
    }

    public static class OwnerDocumentValue51 {
    }

    public static class OwnerDocumentValue52 {
    }

    public static class OwnerDocumentValue53 {
    }

    public static class OwnerDocumentValue54 {
    }

    public static class OwnerDocumentValue55 {
    }

    public static class OwnerDocumentValue56 {
    }

    public static class OwnerDocumentValue57 {
    }

    public static class OwnerDocumentValue58 {
    }

    public static class OwnerDocumentValue59 {
    }

    public static class OwnerDocumentValue6 {
    }

    public static class OwnerDocumentValue60 {
    }

    public static class OwnerDocumentValue61 {
    }

    public static class OwnerDocumentValue62 {
    }

    public static class OwnerDocumentValue63 {
    }

    public static class OwnerDocumentValue64 {
    }

    public static class OwnerDocumentValue65 {
    }

    public static class OwnerDocumentValue66 {
    }

    public static class OwnerDocumentValue67 {
    }

    public static class OwnerDocumentValue68 {
    }

    public static class OwnerDocumentValue69 {
    }

    public static class OwnerDocumentValue7 {
    }

    public static class OwnerDocumentValue70 {
    }

    public static class OwnerDocumentValue71 {
    }

    public static class OwnerDocumentValue72 {
    }

    public static class OwnerDocumentValue73 {
    }

    public static class OwnerDocumentValue74 {
    }

    public static class OwnerDocumentValue75 {
    }

    public static class OwnerDocumentValue76 {
    }

    public static class OwnerDocumentValue77 {
    }

    public static class OwnerDocumentValue78 {
    }

    public static class OwnerDocumentValue79 {
    }

    public static class OwnerDocumentValue8 {
    }

    public static class OwnerDocumentValue80 {
    }

    public static class OwnerDocumentValue81 {
    }

    public static class OwnerDocumentValue82 {
    }

    public static class OwnerDocumentValue83 {
    }

    public static class OwnerDocumentValue84 {
    }

    public static class OwnerDocumentValue85 {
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

    public static class ParentNodeValue17 {
    }

    public static class ParentNodeValue18 {
    }

    public static class ParentNodeValue19 {
    }

    public static class ParentNodeValue2 {
    }

    public static class ParentNodeValue20 {
    }

    public static class ParentNodeValue21 {
    }

    public static class ParentNodeValue22 {
    }

    public static class ParentNodeValue23 {
    }

    public static class ParentNodeValue24 {
    }

    public static class ParentNodeValue25 {
    }

    public static class ParentNodeValue26 {
    }

    public static class ParentNodeValue27 {
    }

    public static class ParentNodeValue28 {
    }

    public static class ParentNodeValue29 {
    }

    public static class ParentNodeValue3 {
    }

    public static class ParentNodeValue30 {
    }

    public static class ParentNodeValue31 {
    }

    public static class ParentNodeValue32 {
    }

    public static class ParentNodeValue33 {
    }

    public static class ParentNodeValue34 {
    }

    public static class ParentNodeValue35 {
    }

    public static class ParentNodeValue36 {
    }

    public static class ParentNodeValue37 {
    }

    public static class ParentNodeValue38 {
    }

    public static class ParentNodeValue39 {
    }

    public static class ParentNodeValue4 {
    }

    public static class ParentNodeValue40 {
    }

    public static class ParentNodeValue41 {
    }

    public static class ParentNodeValue42 {
    }

    public static class ParentNodeValue43 {
    }

    public static class ParentNodeValue44 {
    }

    public static class ParentNodeValue45 {
    }

    public static class ParentNodeValue46 {
    }

    public static class ParentNodeValue47 {
    }

    public static class ParentNodeValue48 {
    }

    public static class ParentNodeValue49 {
    }

    public static class ParentNodeValue5 {
    }

    public static class ParentNodeValue50 {
    }

    public static class ParentNodeValue51 {
    }

    public static class ParentNodeValue52 {
    }

    public static class ParentNodeValue53 {
    }

    public static class ParentNodeValue54 {
    }

    public static class ParentNodeValue55 {
    }

    public static class ParentNodeValue56 {
    }

    public static class ParentNodeValue57 {
    }

    public static class ParentNodeValue58 {
    }

    public static class ParentNodeValue59 {
    }

    public static class ParentNodeValue6 {
    }

    public static class ParentNodeValue60 {
    }

    public static class ParentNodeValue61 {
    }

    public static class ParentNodeValue62 {
    }

    public static class ParentNodeValue63 {
    }

    public static class ParentNodeValue64 {
    }

    public static class ParentNodeValue65 {
    }

    public static class ParentNodeValue66 {
    }

    public static class ParentNodeValue67 {
    }

    public static class ParentNodeValue68 {
    }

    public static class ParentNodeValue69 {
    }

    public static class ParentNodeValue7 {
    }

    public static class ParentNodeValue70 {
    }

    public static class ParentNodeValue71 {
    }

    public static class ParentNodeValue72 {
    }

    public static class ParentNodeValue73 {
    }

    public static class ParentNodeValue74 {
    }

    public static class ParentNodeValue75 {
    }

    public static class ParentNodeValue76 {
    }

    public static class ParentNodeValue77 {
    }

    public static class ParentNodeValue78 {
    }

    public static class ParentNodeValue79 {
    }

    public static class ParentNodeValue8 {
    }

    public static class ParentNodeValue80 {
    }

    public static class ParentNodeValue81 {
    }

    public static class ParentNodeValue82 {
    }

    public static class ParentNodeValue83 {
    }

    public static class ParentNodeValue84 {
    }

    public static class ParentNodeValue85 {
    }

    public static class ParentNodeValue86 {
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

    public static class PropsValue16 {
    }

    public static class PropsValue17 {
    }

    public static class PropsValue18 {
    }

    public static class PropsValue19 {
    }

    public static class PropsValue2 {
    }

    public static class PropsValue20 {
    }

    public static class PropsValue21 {
    }

    public static class PropsValue22 {
    }

    public static class PropsValue23 {
    }

    public static class PropsValue24 {
    }

    public static class PropsValue25 {
    }

    public static class PropsValue26 {
    }

    public static class PropsValue27 {
    }

    public static class PropsValue28 {
    }

    public static class PropsValue29 {
    }

    public static class PropsValue3 {
    }

    public static class PropsValue30 {
    }

    public static class PropsValue31 {
    }

    public static class PropsValue32 {
    }

    public static class PropsValue33 {
    }

    public static class PropsValue34 {
    }

    public static class PropsValue35 {
    }

    public static class PropsValue36 {
    }

    public static class PropsValue37 {
    }

    public static class PropsValue38 {
    }

    public static class PropsValue39 {
    }

    public static class PropsValue4 {
    }

    public static class PropsValue40 {
    }

    public static class PropsValue41 {
    }

    public static class PropsValue42 {
    }

    public static class PropsValue43 {
    }

    public static class PropsValue44 {
    }

    public static class PropsValue45 {
    }

    public static class PropsValue46 {
    }

    public static class PropsValue47 {
    }

    public static class PropsValue48 {
    }

    public static class PropsValue49 {
    }

    public static class PropsValue5 {
    }

    public static class PropsValue50 {
    }

    public static class PropsValue51 {
    }

    public static class PropsValue52 {
    }

    public static class PropsValue53 {
    }

    public static class PropsValue54 {
    }

    public static class PropsValue55 {
    }

    public static class PropsValue56 {
    }

    public static class PropsValue57 {
    }

    public static class PropsValue58 {
    }

    public static class PropsValue59 {
    }

    public static class PropsValue6 {
    }

    public static class PropsValue60 {
    }

    public static class PropsValue61 {
    }

    public static class PropsValue62 {
    }

    public static class PropsValue63 {
    }

    public static class PropsValue64 {
    }

    public static class PropsValue65 {
    }

    public static class PropsValue66 {
    }

    public static class PropsValue67 {
    }

    public static class PropsValue68 {
    }

    public static class PropsValue69 {
    }

    public static class PropsValue7 {
    }

    public static class PropsValue70 {
    }

    public static class PropsValue71 {
    }

    public static class PropsValue72 {
    }

    public static class PropsValue73 {
    }

    public static class PropsValue74 {
    }

    public static class PropsValue75 {
    }

    public static class PropsValue76 {
    }

    public static class PropsValue77 {
    }

    public static class PropsValue78 {
    }

    public static class PropsValue79 {
    }

    public static class PropsValue8 {
    }

    public static class PropsValue80 {
    }

    public static class PropsValue81 {
    }

    public static class PropsValue82 {
    }

    public static class PropsValue83 {
    }

    public static class PropsValue84 {
    }

    public static class PropsValue85 {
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
