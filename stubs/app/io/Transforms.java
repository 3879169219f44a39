// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Transforms {
    public static Bounds2 apply(Guard a0, float a1) {
        return null;
    }
}
