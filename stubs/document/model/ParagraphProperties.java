// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphProperties extends ChartProperties {
    public int getListLevel() {
        return 0;
    }

    public static <T> T copy() {
        return null;
    }

    public void copyFrom(Object a0) {
    }

    public void setListLevelFormat(ParagraphProperties a0) {
    }

    public util.EntryMap entries;

    public int getFirstLineIndent() {
        return 0;
    }

    public int getLeftIndent() {
        return 0;
    }

    public RunProperties getRunProperties() {
        return null;
    }

    public TabStopList getTabStops() {
        return null;
    }

    public void setListId(Object a0) {
    }

    public Object setProperty(int a0, int a1) {
        return null;
    }

    public int getColumnSpan() {
        return 0;
    }

    public int getPaddingBottom() {
        return 0;
    }

    public Object refresh() {
        return null;
    }

    public Object setMarkFormat(Object a0) {
        return null;
    }

    public void setStyleIndex(int a0) {
    }
}
