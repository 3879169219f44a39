// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CursorStep {
    public boolean advance() {
        return false;
    }

    public CursorStep(TableCursor a0) {
    }

    public TableCursor owner;

    public Position position;

    public static class PositionValue extends Position {
        public boolean atEnd() {
            return false;
        }

        public document.model.CursorStep.PositionValue.HeaderFooters getHeaderFooters() {
            return null;
        }

        public Matcher2 getMatch() {
            return null;
        }

        public Row getStory(boolean a0) {
            return null;
        }

        public static class HeaderFooters {
            public Row getOrCreate(LayoutContext a0, int a1, boolean a2) {
                return null;
            }
        }

        public boolean isAtStart() {
            return false;
        }

        public int offset;
    }
}
