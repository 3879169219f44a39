// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageProperties extends BaseStyle {
    public void beforeChange() {
    }

    public BorderSet borders;

    public boolean fixedSize;

    public BorderSet getBorders() {
        return null;
    }

    public BorderSet getBorderSet() {
        return null;
    }

    public Object getPageSize() {
        return null;
    }

    public <T> T getShading() {
        return null;
    }

    public boolean hidden;

    public ListProperties listProperties;

    public boolean locked;

    public int marginBottom;

    public int marginLeft;

    public int marginRight;

    public int marginTop;

    public int orientation;

    public app.io.IntList owner;

    public PageProperties(Object a0) {
    }

    public int preferredWidth;

    public Object shading;

    public app.io.IntMap styles;

    public int textDirection;

    public int verticalAlign;

    public int widthType;
}
