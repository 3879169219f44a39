// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NodeRegistry {
    public boolean contains(Object a0) {
        return false;
    }

    public <T> T lookup(Object a0) {
        return null;
    }

    public int register(document.model.Span3 a0, boolean a1, Object a2) {
        return 0;
    }
}
