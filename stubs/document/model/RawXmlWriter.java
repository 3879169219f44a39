// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RawXmlWriter extends XmlWriter {
    public void close() {
    }

    public void endElement() {
    }

    public void endElement(boolean a0) {
    }

    public void finish() {
    }

    public RawXmlWriter(Object a0, boolean a1) {
    }

    public RawXmlWriter(app.io.DataStream a0, app.io.Charset a1, boolean a2) {
    }

    public void startElement(String a0) {
    }

    public void write(String a0, boolean a1) {
    }

    public void startRootElement(String a0) {
    }

    public void writeAttribute(String a0, Object a1) {
    }

    public void writeAttributeOrDefault(String a0, String a1, String a2) {
    }

    public void writeBoolAttribute(String a0, boolean a1) {
    }

    public void writeDoubleAttribute(double a0, String a1) {
    }

    public void writeElement(String a0, String a1) {
    }

    public void writeEndElement(boolean a0) {
    }

    public void writeNullableElement(String a0, String a1) {
    }

    public void writeNumberAttribute(int a0, String a1) {
    }

    public void writeParamElement(String a0, Object[] a1) {
    }

    public void writeRefAttribute(String a0, String a1) {
    }

    public void writeStartElement(String a0) {
    }

    public void writeStartRoot(String a0) {
    }
}
