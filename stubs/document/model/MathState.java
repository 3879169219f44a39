// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathState {
    public app.io.LayoutRecord.Children children;

    public MathState(BaseNode a0, Object a1) {
    }
}
