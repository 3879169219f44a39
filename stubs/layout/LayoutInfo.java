// Stand-in for a missing part of the document engine: only what its callers use.
package layout;

public class LayoutInfo extends app.document.ShapeNode {
    public LayoutInfo() {
        super(0);
    }

    public Object attributes;

    public void applyStyle(Object a0) {
    }

    public document.model.BorderSet getBorders() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public double getOffset() {
        return 0;
    }

    public double getFrameHeight() {
        return 0;
    }

    public double getFrameWidth() {
        return 0;
    }

    public double getSpaceShift() {
        return 0;
    }

    public boolean isRightToLeft() {
        return false;
    }

    public Object isWrap() {
        return null;
    }
}
