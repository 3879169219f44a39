// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ConditionalStyle {
    public Object getCellFormat() {
        return null;
    }

    public Object getParagraphFormat() {
        return null;
    }

    public Object getRowFormat() {
        return null;
    }

    public RunFormat getRunFormat() {
        return null;
    }

    public Object getTableFormat() {
        return null;
    }

    public boolean hasCellFormat() {
        return false;
    }

    public boolean hasParagraphFormat() {
        return false;
    }

    public boolean hasRowFormat() {
        return false;
    }

    public boolean hasRunFormat() {
        return false;
    }

    public boolean hasTableFormat() {
        return false;
    }

    public int type;
}
