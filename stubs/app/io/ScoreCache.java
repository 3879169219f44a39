// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ScoreCache {
    public int indexOf(Shape a0) {
        return 0;
    }

    public void put(Shape a0, float a1, boolean a2) {
    }

    public Object[] values;
}
