// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NamespaceMap extends OrderedMap {
    public int count;

    public <T> T get(String a0) {
        return null;
    }

    public java.util.Iterator iterator() {
        return null;
    }
}
