// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxProperty {
    public void applyTo(StyleWriter2 a0) {
    }

    public double bottom;

    public boolean bottomFlag;

    public BoxProperty(Object a0) {
    }

    public Object copy() {
        return null;
    }

    public MarginProperty denormalize(int a0, Object a1) {
        return null;
    }

    public double left;

    public boolean leftFlag;

    public BoxSides normalize(int a0, Object a1) {
        return null;
    }

    public double right;

    public boolean rightFlag;

    public void setBottom(double a0) {
    }

    public void setLeft(double a0) {
    }

    public void setRight(double a0) {
    }

    public void setTop(double a0) {
    }

    public double top;

    public boolean topFlag;
}
