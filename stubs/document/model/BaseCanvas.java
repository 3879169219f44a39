// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseCanvas {
    public Object cloneObject() {
        return null;
    }

    public int getCanvasType() {
        return 0;
    }

    public DisplayValue copyCanvas(boolean a0, CloneOptions a1) {
        return null;
    }
}
