// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FixedPacker2 {
    public void addPath(PointListImpl a0, int a1) {
    }

    public void execute(int a0, PathSet a1, int a2, int a3) {
    }
}
