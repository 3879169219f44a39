// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlWriterBase {
    public void startElement(String a0) {
    }

    public void writeAttribute(String a0, String a1) {
    }

    public void writeComment(String a0) {
    }
}
