// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableRowInfo {
    public java.util.ArrayList<AxisLayout> cells;

    public int end;

    public AxisLayout lead;

    public ShadingProps rowWidth;

    public AxisLayout trail;
}
