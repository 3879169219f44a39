// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleReader extends app.render.PageLayout {
    public app.io.AttributeToken current;

    public void moveToElement() {
    }

    public boolean moveToNextAttribute(boolean a0) {
        return false;
    }

    public Object readBooleanValue() {
        return null;
    }

    public int readIntValue() {
        return 0;
    }

    public boolean readToNextChild(int a0, String a1) {
        return false;
    }

    public boolean skip() {
        return false;
    }
}
