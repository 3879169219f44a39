// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CounterHolder {
    public int getCount() {
        return 0;
    }

    public float scale;

    public ShapeInfo shape;
}
