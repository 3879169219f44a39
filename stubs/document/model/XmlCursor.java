// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlCursor extends app.xml.XmlReader implements document.model.RecordHandler.CursorValue {
    public String attribute(String a0, String a1) {
        return null;
    }

    public void beginAttributes() {
    }

    public boolean booleanValue() {
        return false;
    }

    public int intValue() {
        return 0;
    }

    public boolean nextAttribute(boolean a0) {
        return false;
    }

    public boolean nextChild(int a0, String a1) {
        return false;
    }

    public Object readValue() {
        return null;
    }

    public XmlCursor(app.io.StreamReader a0) {
    }
}
