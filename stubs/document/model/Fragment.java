// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Fragment extends SelectorPart {
    public <T> T build(int a0) {
        return null;
    }

    public Insets getInsets() {
        return null;
    }

    public String getPlainText() {
        return null;
    }

    public FragmentStore getStore() {
        return null;
    }

    public int getStyleLevel() {
        return 0;
    }

    public String getText() {
        return null;
    }

    public static Object isCaseInsensitive(Object a0) {
        return null;
    }

    public PdfObject createCursor(int a0) {
        return null;
    }
}
