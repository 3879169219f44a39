// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Color2 {
    public static class Font {
        public float size;
    }

    public app.io.Color2.Font font;

    public double getHeight() {
        return 0;
    }

    public String getText() {
        return null;
    }

    public double getWidth() {
        return 0;
    }

    public double start;

    public TextStyle style;
}
