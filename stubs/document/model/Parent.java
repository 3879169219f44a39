// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Parent extends RangeOwner {
    public document.DiagramElement.Content content;

    public int getLength() {
        return 0;
    }

    public Object getTheme() {
        return null;
    }

    public boolean matchAt(int a0, String a1) {
        return false;
    }

    public java.util.ArrayList nodes;

    public int pos;

    public void replaceWith(ChartLayer a0) {
    }

    public Object tag;
}
