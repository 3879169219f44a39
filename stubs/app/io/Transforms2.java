// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Transforms2 {
    public Transforms2(Bounds2 a0, int a1) {
    }
}
