// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SortedPlc extends plc.Plc {
    public cursor.PlcCursor cursorAt(int a0) {
        return null;
    }
}
