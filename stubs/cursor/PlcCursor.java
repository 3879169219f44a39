// Stand-in for a missing part of the document engine: only what its callers use.
package cursor;

public class PlcCursor {
    public int index;

    public document.model.CursorStep.PositionValue position;

    public document.model.PassTable table;
}
