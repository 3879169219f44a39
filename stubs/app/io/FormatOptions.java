// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FormatOptions {
    public static app.io.Utils.Bounds2 of(Object a0) {
        return null;
    }
}
