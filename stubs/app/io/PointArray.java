// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PointArray {
    public String add(long a0) {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public int size;
}
