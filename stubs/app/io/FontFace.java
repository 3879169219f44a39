// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontFace extends document.model.CssValue {
    public String encode(String a0) {
        return null;
    }

    public static class Cmap {
        public ParseResult lookup(char a0) {
            return null;
        }
    }

    public app.io.FontFace.Cmap cmap;

    public boolean containsKey(int a0) {
        return false;
    }

    public GlyphRun createRun(boolean a0, boolean a1, boolean a2) {
        return null;
    }

    public boolean eastAsian;

    public boolean equalsKeyword(document.model.ListStyle a0) {
        return false;
    }

    public Object familyName;

    public boolean found;

    public Object getOr(int a0, Object a1) {
        return null;
    }

    public <T> T getParentNode() {
        return null;
    }

    public boolean symbolic;
}
