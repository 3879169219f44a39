// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FlatXmlWriter {
    public Object endElement(boolean a0) {
        return null;
    }

    public Object startElement(String a0) {
        return null;
    }

    public Object writeAttribute(String a0, String a1) {
        return null;
    }

    public Object writeIntAttribute(int a0, String a1) {
        return null;
    }

    public Object writeIntIfDiffers(Object a0, int a1, String a2) {
        return null;
    }
}
