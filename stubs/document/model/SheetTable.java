// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SheetTable {
    public app.io.ValueResult valueAt(int a0, int a1) {
        return null;
    }
}
