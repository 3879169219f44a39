// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class PointList {
    public String add(document.model.SeriesPaint a0) {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public app.io.StateFactory map;

    public int size;

    public int size() {
        return 0;
    }
}
