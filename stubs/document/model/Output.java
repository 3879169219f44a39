// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Output extends model.XmlWriter {
    public <T> T attribute(String a0, String a1) {
        return null;
    }

    public void close() {
    }

    public void closeValueTag() {
    }

    public int depth;

    public ElementNode element(String a0, String a1) {
        return null;
    }

    public ElementNode element(String a0, String a1, String a2) {
        return null;
    }

    public void emptyElement(String a0, Object a1) {
    }

    public void endElement(boolean a0) {
    }

    public int getKind() {
        return 0;
    }

    public Object modified;

    public void numberAttr(int a0, String a1) {
    }

    public void openValueTag(Object a0, Object a1) {
    }

    public Object optionalAttribute(String a0, Object a1) {
        return null;
    }

    public Output() {
    }

    public Output(ByteSink a0, app.io.MemoryByteSink a1, boolean a2, boolean a3) {
    }

    public void putAttribute(String a0, String a1) {
    }

    public void setAttribute(String a0, Object a1) {
    }

    public int setFlag(boolean a0) {
        return 0;
    }

    public void startElement(String a0) {
    }

    public void startElementWithAttribute(Object a0, String a1, String a2) {
    }

    public void startRoot(Object a0) {
    }

    public void valueElement(Object a0, String a1) {
    }

    public static <T> T write(String a0) {
        return null;
    }

    public void writeAttribute(String a0, String a1) {
    }

    public void writeComment(Object a0) {
    }

    public void writeDateAttribute(app.io.TableWidth a0, String a1) {
    }

    public void writeElement(String a0, Object a1) {
    }

    public Object writeEmptyElement(String a0, String a1, Object a2, String a3, Object a4) {
        return null;
    }

    public void writeEmptyElement(String a0, String a1, String a2) {
    }

    public void writeExtension(String a0, String a1, String a2, String a3, String a4) {
    }

    public void writeFlag(String a0, boolean a1) {
    }

    public void writeFlagElement(String a0, Object a1) {
    }

    public void writeImage(Object a0, boolean a1) {
    }

    public void writeInt(int a0, String a1) {
    }

    public void writeIntAttribute(int a0, String a1) {
    }

    public void writeLabel(String a0, Object a1) {
    }

    public void writeNullableBoolean(String a0, Boolean a1) {
    }

    public void writeNumber(int a0, int a1, String a2) {
    }

    public void writeObject(Object a0, String a1) {
    }

    public void writePairAttribute(String a0, String a1, String a2) {
    }

    public void writeRaw(String a0) {
    }

    public void writeRaw(String a0, boolean a1) {
    }

    public void writeRawAttribute(String a0, String a1) {
    }

    public void writeTag(String a0) {
    }

    public void writeText(String a0) {
    }

    public void writeText(String a0, String a1) {
    }

    public void writeValue(String a0, Object a1) {
    }

    public void writeValueElement(String a0, Object a1) {
    }

    public Output(common.ByteSource a0, common.CharEncoder a1, boolean a2, boolean a3) {
    }

    public void writeOptionalAttribute(String a0, String a1) {
    }

    public void writeTextElement(String a0, Object a1) {
    }
}
