// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShapeNode {
    public ShapeNode(int a0) {
    }

    public boolean closed;

    public java.util.ArrayList segments;
}
