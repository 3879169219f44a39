// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldRange extends DocumentConverter {
    public void closeWithoutStart() {
    }

    public Box content;

    public Object end;

    public FieldRange() {
    }

    public FieldRange(Object a0, boolean a1, Object a2, boolean a3, Object a4) {
    }

    public FieldRange(int a0) {
    }

    public FieldRange(int a0, int a1, Box a2) {
    }

    public void finish() {
    }

    public Object range;

    public int resolveType() {
        return 0;
    }

    public Object separator;

    public void setType(int a0) {
    }

    public FieldBlock start;

    public int type;

    public static void split(Object a0, app.io.IdSet a1, app.io.IdSet a2, FieldBuilder a3) {
    }

    public ContentItem getFirstResultNode() {
        return null;
    }
}
