// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BoxSides {
    public double left;

    public void setLeft(double a0) {
    }
}
