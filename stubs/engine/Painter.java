// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Painter {
    public app.io.PathShape accumulated;

    public app.io.PathShape clip;

    public Object guard;

    public void refresh() {
    }
}
