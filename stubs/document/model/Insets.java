// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Insets extends InsetBox {
    public int bottom;

    public Insets(float a0, float a1, float a2, float a3) {
    }

    public Insets(int a0) {
    }

    public int left;

    public int maximum;

    public int minimum;

    public int preferred;

    public int right;

    public Object setMinimum(int a0) {
        return null;
    }

    public Object setPreferred(Object a0) {
        return null;
    }

    public int top;
}
