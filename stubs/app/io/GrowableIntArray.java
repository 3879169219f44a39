// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GrowableIntArray {
    public String add(int a0) {
        return null;
    }

    public <T> T get(int a0) {
        return null;
    }

    public int size;
}
