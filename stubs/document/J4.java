// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public interface J4 {
    public static class a_2 {
        public document.model.LayoutBase.Data data;

        public util.EntryMap entries;

        public java.util.ArrayList getItems() {
            return null;
        }

        public static Object toKey(int a0) {
            return null;
        }

        public static <T> T valueAt(int a0) {
            return null;
        }
    }
}
