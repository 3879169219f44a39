// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunCursor {
    public boolean accepts(int a0) {
        return false;
    }

    public io.IntList backward;

    public Object create(Object a0) {
        return null;
    }

    public static class Forward {
        public String add(int a0) {
            return null;
        }
    }

    public document.model.RunCursor.Forward forward;

    public RunPart[] items;

    public boolean matches(Object a0, Object a1) {
        return false;
    }

    public boolean matchesElement(TreeNode a0) {
        return false;
    }

    public int[] nextIndex;

    public void reset() {
    }

    public void writeBody(app.io.PdfContentWriter a0) {
    }
}
