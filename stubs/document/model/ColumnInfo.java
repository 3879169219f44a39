// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnInfo {
    public static BorderStyle2 createBorder(ColumnInfo a0, double a1, boolean a2) {
        return null;
    }

    public int lineStyle;

    public app.io.ByteState paint;

    public int width;
}
