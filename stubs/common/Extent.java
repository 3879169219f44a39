// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class Extent {
    public Extent(int a0, int a1, int a2, int a3) {
    }

    public int getBottom() {
        return 0;
    }

    public document.model.NodeBase.Size getSize() {
        return null;
    }

    public int height;

    public int width;

    public int x;

    public int y;
}
