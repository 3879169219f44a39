// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShadeValue {
    public int color;

    public <T> T getAlpha() {
        return null;
    }

    public ShadeValue(int a0, int a1) {
    }
}
