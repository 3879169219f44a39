// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleState {
    public boolean active;

    public app.io.ByteState color;

    public boolean flagged;

    public boolean locked;

    public Object marked;

    public int mode;

    public float offset;

    public app.io.ByteState sideColor;

    public Object spaceAfter;

    public Object spaceBefore;

    public Object state;

    public StyleState() {
    }

    public StyleState(Object a0, BookmarkState a1, Object a2, ExportStatusHandler a3, FontResolver a4, Object a5, boolean a6) {
    }

    public Object symbolChar;

    public Object symbolFont;

    public int thickness;

    public Object value;

    public Object verticalAlign;
}
