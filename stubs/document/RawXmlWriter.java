// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class RawXmlWriter {
    public void close() {
    }

    public Object declaration;

    public void endElement(boolean a0) {
    }

    public void flush() {
    }

    public void writeAttribute(String a0, String a1) {
    }

    public void writeDocType(String a0, Object a1, Object a2) {
    }
}
