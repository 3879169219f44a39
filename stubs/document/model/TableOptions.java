// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableOptions {
    public boolean innerCell;

    public boolean innerRowEnd;

    public int nestingLevel;

    public boolean rowEnd;
}
