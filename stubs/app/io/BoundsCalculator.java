// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BoundsCalculator {
    public BoundsCalculator(boolean a0, boolean a1) {
    }

    public Bounds2 measure(Path a0) {
        return null;
    }
}
