// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorTable {
    public document.model.ColorTable.ColorsValue colors;

    public static interface ColorsValue {
    }

    public ColorTable(Object a0) {
    }

    public ParseContext context;

    public <T> T getColor(int a0) {
        return null;
    }

    public RtfBuilder writer;
}
