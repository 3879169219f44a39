// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NodeStack extends document.model.UpdateContext.Nodes {
    public java.util.Iterator iterator() {
        return null;
    }

    public Object pop() {
        return null;
    }

    public Object push(Object a0) {
        return null;
    }
}
