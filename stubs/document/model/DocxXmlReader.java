// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocxXmlReader extends app.render.PageLayout {
    public boolean findNextMatch(int a0, String a1) {
        return false;
    }

    public <T> T getAttribute(String a0, Object a1) {
        return null;
    }

    public boolean nextElement(boolean a0) {
        return false;
    }

    public app.io.AttributeToken owner;

    public boolean readBooleanAttribute() {
        return false;
    }

    public int readIntAttribute() {
        return 0;
    }

    public int readIntValue() {
        return 0;
    }

    public boolean readOnOff() {
        return false;
    }
}
