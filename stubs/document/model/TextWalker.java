// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextWalker {
    public TextWalker() {
    }

    public TextWalker(Object a0) {
    }

    public static boolean startMode(Object a0) {
        return false;
    }

    public boolean advance(boolean a0, boolean a1) {
        return false;
    }

    public void dispose() {
    }

    public document.model.TextWalker.Result getResult() {
        return null;
    }

    public static class Result {
        public Object buffer;

        public Object flushTo(app.io.PclWriter a0) {
            return null;
        }

        public StringBuilder text;
    }
}
