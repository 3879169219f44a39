// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TiffField {
    public int count;

    public document.model.LayoutBase.Data data;

    public int getType() {
        return 0;
    }
}
