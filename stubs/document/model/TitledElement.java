// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TitledElement {
    public int getLayoutMode() {
        return 0;
    }

    public TextElement createShape() {
        return null;
    }

    public document.model.TitledElement.Title getTitle() {
        return null;
    }

    public boolean isVisible() {
        return false;
    }

    public static class Title {
        public static class FormatValue {
            public RunFormat getRunFormat() {
                return null;
            }
        }

        public document.model.TitledElement.Title.FormatValue getFormat() {
            return null;
        }

        public Object getParagraphs() {
            return null;
        }

        public document.model.TitledElement.Title.StyleValue2 style;

        public static class StyleValue2 {
            public int runCount;

            public static class Runs {
                public RunFormat first() {
                    return null;
                }
            }

            public document.model.TitledElement.Title.StyleValue2.Runs runs;
        }

        public Object text;

        public boolean visible;
    }
}
