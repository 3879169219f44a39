// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextFormat2 {
    public Object extensions;

    public boolean hasHeight() {
        return false;
    }

    public boolean hasWidth() {
        return false;
    }

    public int height;

    public int heightMode;

    public int layoutTarget;

    public int width;

    public int widthMode;

    public double x;

    public int xMode;

    public int y;

    public int yMode;
}
