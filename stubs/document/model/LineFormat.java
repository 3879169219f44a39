// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineFormat {
    public static class Alignment {
        public int indent;

        public int mode;
    }

    public static <T> T copy() {
        return null;
    }

    public document.model.LineFormat.Alignment getAlignment() {
        return null;
    }

    public BorderSet getBorders() {
        return null;
    }

    public document.model.ElementResult.FrameValue getFrame() {
        return null;
    }

    public document.model.LineFormat.Tabs getTabs() {
        return null;
    }

    public int heightRule;

    public boolean isJustified() {
        return false;
    }

    public int lineHeight;

    public static class Tabs {
        public int[] alignments() {
            return null;
        }

        public int defaultIndex;

        public int[] positions() {
            return null;
        }
    }
}
