// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextFont {
    public <T> T measure(String a0) {
        return null;
    }

    public float size;

    public int style;

    public TextFont(float a0, int a1, FontFace a2) {
    }
}
