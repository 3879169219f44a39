// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PageLayoutItem {
    public Object getBottomBorder() {
        return null;
    }

    public document.model.PageLayoutItem.LayoutInfo getLayoutInfo() {
        return null;
    }

    public Object getTopBorder() {
        return null;
    }

    public boolean hasBorders() {
        return false;
    }

    public boolean hasBottomBorder() {
        return false;
    }

    public boolean hasOuterBorders() {
        return false;
    }

    public boolean hasParagraphProps() {
        return false;
    }

    public boolean hasRunProps() {
        return false;
    }

    public static class LayoutInfo extends document.model.ElementNode2.LayoutValue {
    }

    public int type;

    public TableCellStyle getParagraphProps() {
        return null;
    }

    public ChartProperties getRunProps() {
        return null;
    }
}
