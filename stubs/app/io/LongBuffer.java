// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LongBuffer {
    public String add(long a0) {
        return null;
    }

    public void clear() {
    }

    public void insert(Object a0, int a1, long[] a2) {
    }

    public LongBuffer() {
    }

    public LongBuffer(Object a0, boolean a1) {
    }

    public LongBuffer(int a0) {
    }

    public void removeAt(int a0) {
    }

    public int size;

    public <T> T toArray() {
        return null;
    }
}
