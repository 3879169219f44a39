// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RowFormat {
    public java.util.ArrayList cells;

    public docx.writer.AttributeMap getCell(int a0) {
        return null;
    }
}
