// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class HexFormat {
    public static Object hex(int a0) {
        return null;
    }
}
