// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongList {
    public String add(long a0) {
        return null;
    }

    public static class Elements {
        public double length;
    }

    public app.io.LongList.Elements elements;

    public void ensureCapacity(int a0) {
    }

    public <T> T get(int a0) {
        return null;
    }

    public Object set(int a0, long a1) {
        return null;
    }

    public int size;
}
