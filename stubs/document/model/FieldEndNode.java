// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldEndNode extends LayoutNodeBase {
    public FieldEndNode(Object a0, Object a1) {
    }

    public ContainerBox getContainer() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public String name;

    public app.io.IntList owner;
}
