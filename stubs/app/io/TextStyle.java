// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextStyle {
    public int flags;

    public FontData font;

    public FontInfo info;

    public boolean isBold() {
        return false;
    }

    public boolean isTransformed() {
        return false;
    }

    public static class Measurer {
        public <T> T measure(String a0) {
            return null;
        }
    }

    public app.io.TextStyle.Measurer measurer;

    public int mode;

    public float size;

    public Object state;

    public boolean underline;
}
