// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnWidth extends ValueHolder {
    public ColumnWidth() {
    }

    public ColumnWidth(int a0, String a1, app.io.TableWidth a2) {
    }

    public int spacing;

    public int width;
}
