// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathRecord {
    public int count;

    public <T> T getValue(int a0) {
        return null;
    }

    public long[] getValues() {
        return null;
    }
}
