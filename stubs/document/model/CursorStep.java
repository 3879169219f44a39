// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CursorStep {
    public boolean advance() {
        return false;
    }

    public CursorStep(TableCursor a0) {
    }

    public app.io.IntList owner;

    public document.model.CursorStep.PositionValue position;

    public static class PositionValue extends Position {
        public boolean atEnd() {
            return false;
        }

        public void getHeaderFooters() {
        }

        public Matcher2 getMatch() {
            return null;
        }

        public CompositeNode getStory(boolean a0) {
            return null;
        }

        public int index;

        public boolean isAtStart() {
            return false;
        }

        public Object offset;
    }
}
