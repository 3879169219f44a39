// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FillFormat extends LineFill {
    public FillFormat copy() {
        return null;
    }

    public FillFormat() {
    }

    public FillFormat(GradientFill a0) {
    }

    public int getFillType() {
        return 0;
    }

    public void setImageSource(Object a0) {
    }

    public void setTransparency(double a0) {
    }
}
