// Stand-in for a missing part of the document engine: only what its callers use.
package cursors;

public class PlcfCursor {
    public PlcfCursor(docx.writer.FontSpec a0, int a1, int a2) {
    }
}
