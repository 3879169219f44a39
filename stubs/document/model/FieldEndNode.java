// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldEndNode {
    public FieldEndNode(Object a0, Object a1) {
    }

    public ContainerBox getContainer() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public Object name;

    public app.io.IntList owner;
}
