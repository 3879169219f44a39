// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxSides {
    public MarginProperty denormalize(int a0, Object a1) {
        return null;
    }

    public double left;

    public void setLeft(double a0) {
    }
}
