// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PartCollection {
    public void clear() {
    }

    public <T> T find(String a0) {
        return null;
    }

    public <T> T get(Object a0) {
        return null;
    }

    public PartEntry getPart(String a0) {
        return null;
    }

    public PartMap map;

    public int size() {
        return 0;
    }
}
