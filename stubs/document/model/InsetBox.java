// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class InsetBox {
    public int getInsetTop() {
        return 0;
    }

    public int getMinWidth() {
        return 0;
    }

    public int inset;

    public int paddingBottom;

    public int paddingLeft;

    public int paddingTop;

    public long toPacked() {
        return 0;
    }
}
