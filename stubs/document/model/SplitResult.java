// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SplitResult {
    public document.model.LayoutBase.Data data;

    public Object line;

    public SplitResult(int a0) {
    }

    public static class Status {
        public int skipDepth;
    }

    public document.model.SplitResult.Status status;
}
