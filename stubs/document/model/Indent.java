// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Indent {
    public static class Columns {
        public LayoutPane get(int a0) {
            return null;
        }

        public int length;

        public int size() {
            return 0;
        }
    }

    public document.model.Indent.Columns columns;
}
