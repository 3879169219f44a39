// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnList {
    public document.model.Indent.Columns columns;

    public ColumnWidth get(int a0) {
        return null;
    }
}
