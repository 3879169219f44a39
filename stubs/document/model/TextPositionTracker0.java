// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextPositionTracker0 {
    public Object lastIndex;

    public static class SourceCursor {
        public <T> T get(Object a0) {
            return null;
        }
    }

    public document.model.TextPositionTracker0.SourceCursor sourceCursor;
}
