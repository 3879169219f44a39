// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextPositionTracker0 {
    public Object lastIndex;

    public static class SourceCursor {
        public static class Get {
            public int getKind() {
                return 0;
            }
        }

        public document.model.TextPositionTracker0.SourceCursor.Get get(Object a0) {
            return null;
        }
    }

    public document.model.TextPositionTracker0.SourceCursor sourceCursor;
}
