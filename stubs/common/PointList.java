// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class PointList {
    public String add(document.model.SeriesPaint a0) {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public app.io.NameMap map;

    public Object size;

    public <T> T size() {
        return null;
    }
}
