// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParseContext3 {
    public ParseContext context;

    public app.render.PageLayout reader;

    public void reportUnexpectedTag(String a0, Object a1) {
    }

    public void reportUnsupportedAttribute(int a0, String a1, boolean a2) {
    }
}
