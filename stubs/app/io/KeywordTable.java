// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class KeywordTable {
    public static boolean isSpecial(int a0) {
        return false;
    }

    public <T> T lookup(document.model.CssValue a0) {
        return null;
    }

    public FontFace lookup(int a0, String a1) {
        return null;
    }

    public void put(boolean a0, Object a1, int a2) {
    }
}
