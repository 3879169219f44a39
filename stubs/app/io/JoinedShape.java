// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class JoinedShape {
    public JoinedShape(PathShape a0, PathShape a1, int a2) {
    }
}
