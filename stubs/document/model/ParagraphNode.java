// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphNode extends LayoutNodeBase {
    public ElementProps attributes;

    public boolean endsCell() {
        return false;
    }

    public Object findChild(int a0, int a1, boolean a2) {
        return null;
    }

    public LayoutNodeBase getAncestor(int a0) {
        return null;
    }

    public ContainerNode getContainer() {
        return null;
    }

    public DocumentBase getDocumentBase() {
        return null;
    }

    public Object getPrevious() {
        return null;
    }

    public Object hasPending;

    public boolean isFirst() {
        return false;
    }

    public boolean isTracked() {
        return false;
    }

    public boolean laidOut;

    public void layout() {
    }

    public Object markAttributes;

    public boolean numbered;

    public Context2 owner;

    public ParagraphNode(Object a0) {
    }

    public ParagraphNode(Document2 a0, ParagraphFormat a1, ChartProperties a2) {
    }
}
