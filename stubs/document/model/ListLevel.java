// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListLevel {
    public int getFormat() {
        return 0;
    }

    public double getLevelNumber() {
        return 0;
    }

    public String getNumberFormat() {
        return null;
    }

    public int getNumberStyle() {
        return 0;
    }

    public Object hasIndent() {
        return null;
    }

    public static boolean isLevelPlaceholder(char a0) {
        return false;
    }

    public ListLevel(ListLevel a0, ParagraphFormat a1) {
    }
}
