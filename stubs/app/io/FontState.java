// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontState {
    public document.model.ElementProps attributes;

    public float charWidth(char a0) {
        return 0;
    }

    public FontFace face;

    public FontState(Object a0, Object a1, FontFace a2) {
    }

    public int getAscent() {
        return 0;
    }

    public boolean isItalic() {
        return false;
    }

    public float size;
}
