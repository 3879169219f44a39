// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlWriter2 extends Output implements XmlBuilder {
    public void addAttribute(String a0, Object a1) {
    }

    public Object declaration;

    public int depth;

    public void endElement(boolean a0) {
    }

    public void endTag() {
    }

    public void flush() {
    }

    public void setAttribute(String a0, Object a1) {
    }

    public void setIntAttribute(int a0, String a1) {
    }

    public void setValueElement(String a0, String a1) {
    }

    public static <T> T write(String a0, boolean a1) {
        return null;
    }

    public void writeAttribute(String a0, String a1) {
    }

    public void writeAttribute(String a0, String a1, String a2) {
    }

    public void writeBinary(int a0, byte[] a1) {
    }

    public void writeBinaryBlock(app.io.StreamReader a0) {
    }

    public void writeBoolAttr(String a0, Object a1) {
    }

    public void writeBoolValue(String a0, Object a1) {
    }

    public void writeComment(Object a0) {
    }

    public void writeDate(app.io.TableWidth a0, String a1) {
    }

    public void writeDateElement(Object a0, String a1) {
    }

    public void writeElement(String a0, Object a1) {
    }

    public void writeFlag(String a0, boolean a1) {
    }

    public void writeIntElement(Object a0, String a1) {
    }

    public void writeIntValue(int a0, String a1) {
    }

    public Object writeLegacy(String a0, String a1, Object a2, String a3, Object a4, String a5, Object a6) {
        return null;
    }

    public void writeMeasure(Object a0, String a1) {
    }

    public Object writeProcessingInstruction(String a0, String a1) {
        return null;
    }

    public void writeRevision(int a0, app.io.TableWidth a1, String a2, String a3) {
    }

    public void writeRevisionProp(Object a0, int a1) {
    }

    public void writeText(Object a0) {
    }

    public void writeTextElement(String a0, Object a1) {
    }

    public XmlWriter2(ByteSink a0, app.io.XmlSettings a1, boolean a2, boolean a3) {
    }
}
