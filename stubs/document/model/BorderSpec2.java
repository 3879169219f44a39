// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BorderSpec2 {
    public int getLineStyle() {
        return 0;
    }

    public void setStyleAndWidth(int a0) {
    }

    public boolean usesPixelUnits() {
        return false;
    }
}
