// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ObjectCache {
    public <T> T get(ByteArrayKey a0) {
        return null;
    }

    public OrderedMap getEntries() {
        return null;
    }

    public ObjectCache(Object a0) {
    }

    public void put(ByteArrayKey a0, byte[] a1, boolean a2) {
    }

    public int writeTo(StreamReader a0) {
        return 0;
    }
}
