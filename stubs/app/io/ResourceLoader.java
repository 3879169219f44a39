// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ResourceLoader {
    public static DataStream open(int a0, String a1) {
        return null;
    }
}
