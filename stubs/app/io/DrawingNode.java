// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DrawingNode extends Child {
    public Guard clip() {
        return null;
    }

    public Matrix2 transform() {
        return null;
    }
}
