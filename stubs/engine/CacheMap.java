// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class CacheMap {
    public int count;

    public java.util.ArrayList getItems() {
        return null;
    }

    public void put(String a0, ImageRef a1) {
    }
}
