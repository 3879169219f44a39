// Stand-in for a missing part of the document engine: only what its callers use.
package app.crypto;

public class HtmlWriter {
    public String attribute(String a0, Object a1) {
        return null;
    }

    public Object current;

    public void endTag(String a0) {
    }

    public void insertChild(int a0, document.model.ElementNode4 a1) {
    }

    public void intAttribute(int a0, String a1) {
    }

    public String lookupString(Object a0) {
        return null;
    }

    public Object specs;

    public void startTag(int a0, String a1) {
    }

    public static interface StateFactory {
        void register(boolean a0, String a1, int a2);
    }

    public app.crypto.HtmlWriter.StateFactory stateFactory;

    public Object writeStyle(document.model.StyleWriter a0) {
        return null;
    }

    public void writeText(String a0, boolean a1) {
    }
}
