// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Pattern extends Brush {
    public document.model.LayoutBase.Data data;
}
