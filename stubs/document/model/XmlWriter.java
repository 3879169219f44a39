// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlWriter extends Output implements XmlBuilder {
    public void addAttribute(String a0, Object a1) {
    }

    public <T> T attribute(String a0, String a1) {
        return null;
    }

    public void attributeFloat(Object a0, String a1) {
    }

    public void attributeInt(Object a0, String a1) {
    }

    public Object attributeValue(String a0, String a1) {
        return null;
    }

    public void attributeWithDefault(Object a0, Object a1, String a2) {
    }

    public void beginElement(String a0) {
    }

    public void beginTag(String a0) {
    }

    public void booleanAttribute(String a0, boolean a1) {
    }

    public void close() {
    }

    public void closeElement(boolean a0) {
    }

    public int conformance;

    public app.io.PackagePart currentPart;

    public Object currentRsid;

    public ElementNode element(String a0, String a1) {
        return null;
    }

    public ElementNode element(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8) {
        return null;
    }

    public ElementNode element(String a0, String a1, boolean a2, String a3, int a4, String a5, int a6) {
        return null;
    }

    public ElementNode element(String a0, String a1, int a2) {
        return null;
    }

    public void element(String a0, String a1, Object a2, String a3, Object a4) {
    }

    public void emptyElement(String a0, Object a1) {
    }

    public void endDocument() {
    }

    public void endElement(Object a0) {
    }

    public void finish() {
    }

    public void flagAttribute(String a0, boolean a1) {
    }

    public void flush() {
    }

    public void intAttribute(Object a0, Object a1) {
    }

    public int mathDepth;

    public int mode;

    public NamespaceUris namespaces;

    public int nestingLevel;

    public void numberAttr(int a0, String a1) {
    }

    public void openTag(String a0) {
    }

    public void optionalAttribute(String a0, String a1) {
    }

    public void optionalIntAttribute(int a0, String a1) {
    }

    public Object paragraphRsid;

    public app.io.PackagePart part;

    public java.util.ArrayList pendingList;

    public Document2 root;

    public void startDocument(String a0) {
    }

    public Object startElement(String a0, String a1, String a2) {
        return null;
    }

    public void startElement(int a0, String a1) {
    }

    public void startElement(String a0, String a1, String a2, String a3, String a4) {
    }

    public void startExtendedRoot(String a0) {
    }

    public void startRoot(String a0) {
    }

    public void startRootElement(String a0) {
    }

    public void startRootWithNamespaces(String a0) {
    }

    public void stringAttribute(String a0, Object a1) {
    }

    public String text(Object a0) {
        return null;
    }

    public void toggleAttr(String a0, boolean a1) {
    }

    public void trackedEnd(int a0, Object a1, Object a2, String a3) {
    }

    public void trackedStart(Object a0, Object a1, int a2) {
    }

    public boolean usesMarkupCompatibility() {
        return false;
    }

    public void valueElement(String a0, String a1, Object a2) {
    }

    public void writeAttribute(String a0, Object a1) {
    }

    public void writeAttribute(String a0, app.io.Utils.Bounds2 a1, Object a2) {
    }

    public void writeAttributeAlways(String a0, String a1) {
    }

    public void writeAttributeOrDefault(String a0, Object a1, String a2) {
    }

    public void writeAttributeRaw(String a0, String a1) {
    }

    public void writeAttributes(String a0, String a1, String a2) {
    }

    public void writeAttributeValue(Object a0, String a1) {
    }

    public void writeBoolAttribute(String a0, Object a1) {
    }

    public void writeBoolean(String a0, Object a1) {
    }

    public void writeBooleanAttribute(String a0, Object a1) {
    }

    public void writeBooleanElement(String a0, boolean a1) {
    }

    public void writeDeclaration() {
    }

    public void writeDefaultNamespaces() {
    }

    public void writeDoubleAttribute(Object a0, String a1) {
    }

    public void writeDrawingExtensionNamespaces() {
    }

    public Object writeElement(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8) {
        return null;
    }

    public void writeElement(String a0, Object a1) {
    }

    public void writeElement(String a0, String a1, boolean a2) {
    }

    public void writeElementText(String a0, Object a1) {
    }

    public void writeIfSet(Object a0, String a1) {
    }

    public void writeUnlessDefault(String a0, Object a1, Object a2) {
    }

    public void writeEmpty(String a0, Object a1) {
    }

    public Object writeEmptyElement(String a0, String a1, Object a2, String a3, Object a4) {
        return null;
    }

    public void writeEmptyElement(String a0, String a1, Object a2) {
    }

    public void writeEmptyElement(String a0, boolean a1) {
    }

    public void writeEmptyElement(String a0, String a1, String a2, String a3, String a4, String a5, String a6) {
    }

    public void writeEnd(boolean a0) {
    }

    public void writeEndElement(boolean a0) {
    }

    public void writeFlagAttribute(Object a0, Object a1) {
    }

    public void writeFlagElement(String a0, Object a1) {
    }

    public void writeIdAttr(MoveRange a0, Object a1) {
    }

    public void writeIgnorable(boolean a0) {
    }

    public void writeInt(int a0, String a1) {
    }

    public void writeIntAttribute(Object a0, String a1) {
    }

    public void writeIntegerElement(Integer a0, String a1) {
    }

    public void writeIntElement(Object a0, String a1) {
    }

    public void writeIntElementIfNotDefault(Object a0, int a1, String a2) {
    }

    public void writeMove(int a0, app.io.TableWidth a1, Object a2, String a3) {
    }

    public void writeNonZeroIntElement(Object a0, String a1) {
    }

    public Object writeOnOffAttribute(String a0, boolean a1) {
        return null;
    }

    public void writeOptionalAttribute(String a0, Object a1) {
    }

    public void writeParamElement(String a0, Object[] a1) {
    }

    public void writePoint(Object a0) {
    }

    public void writeRaw(String a0) {
    }

    public void writeRaw(String a0, boolean a1) {
    }

    public void writeRectElement(Rect2 a0, Object a1, String a2, boolean a3) {
    }

    public void writeRelationElement(String a0, String a1) {
    }

    public Object writeRelAttribute(String a0, String a1) {
        return null;
    }

    public void writeStart(String a0) {
    }

    public void writeStartElement(String a0) {
    }

    public void writeString(String a0, Object a1) {
    }

    public void writeSymbol(String a0, String a1, String a2, String a3, String a4) {
    }

    public void writeTagAttribute(String a0, String a1) {
    }

    public void writeText(String a0) {
    }

    public void writeText(Object a0, Object a1) {
    }

    public void writeTextElement(String a0, Object a1) {
    }

    public void writeTrueAttribute(String a0, Object a1) {
    }

    public void writeValue(Object a0, Object a1) {
    }

    public void writeValueElement(String a0, String a1, Object a2) {
    }

    public void writeValueElement(String a0, String a1, Object a2, String a3, Object a4, String a5, Object a6) {
    }

    public void writeValueElement(String a0, Object a1) {
    }

    public void writeWordExtensionNamespaces() {
    }

    public XmlWriter() {
    }

    public XmlWriter(app.io.PackagePart a0, int a1, int a2) {
    }

    public void endElement(boolean a0) {
    }

    public int version;

    public Object writeAttributeUnlessDefault(String a0, Object a1, String a2) {
        return null;
    }

    public void writeBooleanValue(String a0, Boolean a1) {
    }

    public void writeFlagAttribute(String a0, Object a1) {
    }

    public void writeNamespaceDeclaration(String a0, String a1) {
    }

    public void writeObjectAttribute(Object a0, String a1) {
    }

    public void writeOptionalAttribute(String a0, String a1) {
    }

    public void writeRawAttribute(Object a0, String a1) {
    }

    public void writeValueElement(String a0, String a1, double a2) {
    }
}
