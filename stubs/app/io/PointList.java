// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PointList {
    public String add(long a0) {
        return null;
    }

    public void addPoint(ShapeFit a0) {
    }

    public int count;

    public <T> T get(Object a0) {
        return null;
    }

    public void insert(Object a0, long a1) {
    }

    public Object pointAt(int a0) {
        return null;
    }

    public PointList() {
    }

    public PointList(long[] a0, boolean a1) {
    }

    public common.PointList points;

    public void removeAt(int a0) {
    }

    public int size;
}
