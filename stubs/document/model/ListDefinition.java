// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListDefinition {
    public document.Document2 document;

    public ListLevel getLevel(int a0) {
        return null;
    }

    public document.model.ListDefinition.Levels getLevels() {
        return null;
    }

    public StyleNode getStyleNode() {
        return null;
    }

    public document.model.ListDefinition.StyleInfo getStyleInfo() {
        return null;
    }

    public int id;

    public boolean isStyleReference() {
        return false;
    }

    public static class Levels {
        public static class Get {
            public int getNumberStyle() {
                return 0;
            }
        }

        public document.model.ListDefinition.Levels.Get get(int a0) {
            return null;
        }

        public document.model.ListDefinition.Levels.LevelValue getLevel(int a0) {
            return null;
        }

        public java.util.ArrayList items;

        public static class LevelValue {
            public int getNumberFormat() {
                return 0;
            }

            public ParagraphProperties getParagraphProperties() {
                return null;
            }
        }
    }

    public document.model.ListDefinition.Levels levels;

    public document.LinkedStyle linkedStyle;

    public Object listId;

    public int multiLevelType;

    public Object name;

    public int nsid;

    public static class Overrides {
        public String add(ListLevelOverride a0) {
            return null;
        }
    }

    public document.model.ListDefinition.Overrides overrides;

    public int styleIndex;

    public static class StyleInfo {
        public boolean isStyleDefinition() {
            return false;
        }
    }
}
