// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunCursor {
    public io.IntList backward;

    public static class Forward {
        public String add(int a0) {
            return null;
        }
    }

    public document.model.RunCursor.Forward forward;

    public RunPart[] items;

    public int[] nextIndex;
}
