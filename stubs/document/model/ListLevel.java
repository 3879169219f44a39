// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListLevel {
    public static class FormatValue {
        public int getFirstLineIndent() {
            return 0;
        }

        public int getLeftIndent() {
            return 0;
        }
    }

    public document.model.ListLevel.FormatValue getFormat() {
        return null;
    }

    public int getLevelNumber() {
        return 0;
    }

    public String getNumberFormat() {
        return null;
    }

    public int getNumberStyle() {
        return 0;
    }

    public static boolean isLevelPlaceholder(char a0) {
        return false;
    }

    public ListLevel(ListLevel a0, ParagraphFormat a1) {
    }
}
