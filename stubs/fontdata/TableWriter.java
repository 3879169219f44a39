// Stand-in for a missing part of the document engine: only what its callers use.
package fontdata;

public class TableWriter {
    public int versionTag;

    public app.io.FontFile sourceFont;

    public app.io.CmapTable cmap;

    public app.io.CodeRange[] ranges;

    public app.io.TableOptions options;

    public TableWriter(int a0) {
    }

    public void writeOut(app.io.DataStream a0) {
    }
}
