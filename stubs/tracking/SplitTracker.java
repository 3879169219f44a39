// Stand-in for a missing part of the document engine: only what its callers use.
package tracking;

public class SplitTracker {
    public tracking.SplitTracker.Result evaluate(model.ParagraphPart a0, int a1, boolean a2) {
        return null;
    }

    public static class Result {
        public model.ParagraphPart part;

        public int code;
    }
}
