// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableRowStyle extends StyleBase2 {
    public AttributeMap attributes;

    public int mode;

    public ElementProps properties;

    public Object useOptimalHeight;
}
