// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NodeTypes {
    public static boolean isNodeType(org.w3c.dom.Node a0, int a1) {
        return false;
    }
}
