// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MapLookup {
    public static <T> T getOrDefault(java.util.HashMap a0, String a1, int a2) {
        return null;
    }
}
