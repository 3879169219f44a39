// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BoundsMapper {
    public Bounds2 map(Bounds2 a0) {
        return null;
    }
}
