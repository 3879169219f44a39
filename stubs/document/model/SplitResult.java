// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SplitResult {
    public PageCursor data;

    public Object line;

    public SplitResult(int a0) {
    }

    public static class Status {
        public int skipDepth;
    }

    public int status;
}
