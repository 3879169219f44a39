// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathCache {
    public java.util.HashMap map;

    public PathCache(int a0) {
    }

    public <T> T resolve(TextStyle a0) {
        return null;
    }
}
