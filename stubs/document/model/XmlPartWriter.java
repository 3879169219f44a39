// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlPartWriter extends XmlOutput {
    public ElementNode element(String a0, Object a1) {
        return null;
    }

    public void endElement(boolean a0) {
    }

    public void startElement(String a0) {
    }
}
