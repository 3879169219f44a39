// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ClipRegion {
    public static Guard of(Bounds2 a0) {
        return null;
    }
}
