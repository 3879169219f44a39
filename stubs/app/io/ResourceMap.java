// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ResourceMap {
    public int entryCount;

    public String resolveName(String a0) {
        return null;
    }
}
