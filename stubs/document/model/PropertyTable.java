// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyTable {
    public static class Attrs {
        public Object get(int a0) {
            return null;
        }

        public Object set(int a0, Boolean a1) {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    public document.model.PropertyTable.Attrs attrs;

    public static <T> T copy() {
        return null;
    }

    public util.EntryMap entries;

    public GraphNode parent;

    public void put(int a0, Object a1) {
    }

    public CurveD root;

    public void set(int a0, Object a1) {
    }

    public app.io.SortedList.ValuesValue values;
}
