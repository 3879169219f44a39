// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class XmlWriter {
    public void booleanAttr(String a0, Object a1) {
    }

    public void closeElement(boolean a0) {
    }

    public void flush() {
    }

    public void intAttr(int a0, String a1) {
    }

    public void startElement(String a0) {
    }

    public void writeAttr(String a0, Object a1) {
    }

    public void writeAttributeWithDefault(String a0, String a1, String a2) {
    }

    public void writeElement(String a0, Object a1) {
    }

    public void writeValueElement(String a0, Object[] a1) {
    }

    public void writeValueElement(String a0, String a1, Object a2) {
    }

    public void writeValueElement(String a0, String a1, Object a2, String a3, Object a4, String a5, Object a6, String a7, Object a8, String a9, Object a10) {
    }
}
