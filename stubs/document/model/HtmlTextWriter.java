// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlTextWriter {
    public boolean enabled;

    public Object flushLine() {
        return null;
    }

    public int offset;

    public ShapeNode2 paragraph;

    public Object pendingRun;

    public Object pendingTab;

    public document.model.CursorStep.PositionValue position;

    public Object tabContext;

    public TabStop[] tabStops;

    public void writePending(Object a0, String a1) {
    }
}
