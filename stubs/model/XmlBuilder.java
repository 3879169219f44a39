// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class XmlBuilder extends document.model.XmlPartWriter {
    public void closeElement(boolean a0) {
    }

    public void startElement(String a0) {
    }
}
