// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RowState extends TableRowContext {
    public int cellCount;

    public Object cellEnded;

    public static class Cells {
        public LayoutPane get(int a0) {
            return null;
        }

        public void set(int a0, LayoutCounter a1) {
        }

        public int size() {
            return 0;
        }
    }

    public Object defaultStyle;

    public boolean nested;

    public NodeProperties properties;

    public ElementProps props;

    public Object row;

    public Object rowEnded;
}
