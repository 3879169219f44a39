// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionLayout implements PageHost {
    public int getAlignment() {
        return 0;
    }

    public Object getBottomMargin() {
        return null;
    }

    public Object getLeftMargin() {
        return null;
    }

    public Object getPaperHeight() {
        return null;
    }

    public int getPaperSize() {
        return 0;
    }

    public Object getPaperWidth() {
        return null;
    }

    public Object getRightMargin() {
        return null;
    }

    public Object getTopMargin() {
        return null;
    }

    public void setPaperHeight(Object a0) {
    }

    public void setPaperWidth(Object a0) {
    }

    public void update() {
    }

    public StyledNode section;
}
