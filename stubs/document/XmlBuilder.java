// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class XmlBuilder extends XmlWriter {
    public void endElement(boolean a0) {
    }

    public Object partContainer;

    public void startElement(String a0) {
    }

    public void writeAttribute(Object a0, String a1) {
    }
}
