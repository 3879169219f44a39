// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class XmlWriter extends Output {
    public void closeElement(boolean a0) {
    }

    public void endElement(boolean a0) {
    }

    public int version;

    public void writeAttribute(String a0, Object a1) {
    }

    public Object writeAttributeUnlessDefault(String a0, Object a1, String a2) {
        return null;
    }

    public void writeBooleanAttribute(String a0, Object a1) {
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

    public void writeTextElement(String a0, Object a1) {
    }

    public void writeValueElement(String a0, String a1, double a2) {
    }
}
