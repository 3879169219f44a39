// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Context2 {
    public Object base;

    public app.io.LayoutRecord.Clip clip;

    public app.io.Matrix2 local;

    public app.io.Matrix2 total;

    public boolean update() {
        return false;
    }
}
