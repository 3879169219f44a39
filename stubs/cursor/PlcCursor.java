// Stand-in for a missing part of the document engine: only what its callers use.
package cursor;

public class PlcCursor {
    public int index;

    public int position;

    public plc.Plc table;
}
