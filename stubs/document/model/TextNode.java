// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextNode extends LayoutPane implements app.io.Node2 {
    public void attach(app.io.Node2 a0) {
    }

    public int getType() {
        return 0;
    }

    public Object parentNode;

    public void restore() {
    }

    public String text;

    public TextNode() {
    }

    public TextNode(Object a0) {
    }

    public TextNode(RecordStream a0, String a1, ChartProperties a2) {
    }

    public void visit(app.io.FieldResult a0) {
    }
}
