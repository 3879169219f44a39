// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CacheStore {
    public <T> T get(ByteCursor a0) {
        return null;
    }

    public Object put(ByteCursor a0, String a1, boolean a2) {
        return null;
    }
}
