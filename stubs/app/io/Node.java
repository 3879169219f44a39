// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Node {
    public void append(Node a0) {
    }

    public java.util.ArrayList children;

    public Guard clip;

    public Object parent;

    public Transform transform;
}
