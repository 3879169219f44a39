// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleXmlWriter {
    public T attribute(String a0, Object a1) {
        return null;
    }

    public void emptyElement(String a0, Object[] a1) {
    }

    public void emptyElement(String a0, String a1, Object a2, String a3, Object a4, String a5, String a6) {
    }

    public void endElement(boolean a0) {
    }

    public void startElement(String a0) {
    }
}
