// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Piece {
    public FontData font;

    public String getText() {
        return null;
    }

    public double getWidth() {
        return 0;
    }

    public int kind;

    public Object run;
}
