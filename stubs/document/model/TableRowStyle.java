// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableRowStyle extends StyleBase2 {
    public ElementProps attributes;

    public int mode;

    public NodeProperties properties;

    public Object useOptimalHeight;
}
