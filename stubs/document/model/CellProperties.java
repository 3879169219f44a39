// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellProperties {
    public int getDirection() {
        return 0;
    }

    public int leftMargin;

    public void setProperty(int a0, int a1) {
    }

    public int textOrientation;

    public int topMargin;
}
