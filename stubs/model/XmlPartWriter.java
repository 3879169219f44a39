// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class XmlPartWriter {
    public int mode;

    public core.PackagePart part;

    public void startDocument(String a0) {
    }

    public void writeNamespaces() {
    }

    public void startElement(String a0) {
    }

    public boolean isEmptyText(String a0) {
        return false;
    }

    public void writeAttribute(String a0, String a1) {
    }

    public void writeValElement(String a0, String a1) {
    }

    public void writeValElementFor(String a0, String a1, String a2) {
    }

    public void writeElement(String a0, String a1) {
    }

    public void endElement(boolean a0) {
    }

    public void writeBoolAttribute(String a0, boolean a1) {
    }

    public void endDocument() {
    }
}
