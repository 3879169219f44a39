// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CurveH {
    public <T> T get(int a0) {
        return null;
    }

    public static class Store {
        public <T> T get(int a0) {
            return null;
        }
    }

    public document.model.CurveH.Store store;

    public app.io.SortedList.ValuesValue values;
}
