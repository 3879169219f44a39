// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldStartNode extends Element3 {
    public FieldStartNode(Document2 a0, char a1, PropertyCollection a2, int a3) {
        super(a0, a1, a2, a3);
    }

    public ContainerBox getContainer() {
        return null;
    }

    public app.io.IntList owner;
}
