// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlTextWriter {
    public boolean enabled;

    public Object flushLine() {
        return null;
    }

    public static char leaderChar(int a0, app.document.ShapeNode a1) {
        return 0;
    }

    public double measure(app.document.ShapeNode a0, String a1) {
        return 0;
    }

    public int offset;

    public ShapeNode2 paragraph;

    public Object pendingRun;

    public Object pendingTab;

    public double position;

    public Object tabContext;

    public TabStop[] tabStops;

    public void writeEntity(app.document.ShapeNode a0, String a1) {
    }

    public void writePending(Object a0, String a1) {
    }

    public void writeTab(TabStop a0, app.document.ShapeNode a1, double a2) {
    }

    public void writeText(app.document.ShapeNode a0, String a1, int a2, boolean a3) {
    }

    public void writeLeader(TabStop a0, double a1, String a2, app.document.ShapeNode a3, app.document.ShapeNode a4) {
    }
}
