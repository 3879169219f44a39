// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Effect {
    public int alignMode;

    public void commit() {
    }

    public int direction;

    public int distance;

    public Effect() {
    }

    public Effect(Object a0) {
    }

    public int horizontalAlign;

    public int horizontalOffset;

    public int horizontalRelation;

    public boolean ignoresVerticalAlign() {
        return false;
    }

    public int insetBottom;

    public Object insetLeft;

    public Object insetRight;

    public int insetTop;

    public boolean isActive() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isFixed() {
        return false;
    }

    public boolean isTight() {
        return false;
    }

    public int kind;

    public int marginLeft;

    public int marginTop;

    public int mode;

    public int positionMode;

    public void setBottom(int a0) {
    }

    public void setEnabled(Boolean a0) {
    }

    public void setFormat(Integer a0) {
    }

    public void setHeight(int a0) {
    }

    public void setKind(Integer a0) {
    }

    public void setLeft(int a0) {
    }

    public void setLevel(Integer a0) {
    }

    public void setMode(Integer a0) {
    }

    public void setRight(int a0) {
    }

    public void setTop(int a0) {
    }

    public void setWidth(int a0) {
    }

    public int verticalAlign;

    public int verticalOffset;

    public int verticalRelation;

    public int wrapMode;

    public int wrapSide;

    public int wrapType;
}
