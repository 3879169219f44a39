// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunCursor extends PdfObject {
    public RunCursor(Fragment a0, int a1) {
        super(a0, a1);
    }

    public io.IntList backward;

    public static class Forward {
        public String add(int a0) {
            return null;
        }
    }

    public io.IntList forward;

    public HeadRunPart[] items;

    public int[] nextIndex;
}
