// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Pattern extends Brush {
    public document.model.LayoutBase.Data data;

    public Pattern(Object a0, String a1) {
    }

    public Pattern(Object a0, String a1, Object a2, app.io.Bounds2 a3) {
    }
}
