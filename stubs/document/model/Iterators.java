// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Iterators {
    public static document.model.Iterators.IteratorSource IteratorSource;

    public static class IteratorSource {
        public int define(int a0, app.io.FormatSet a1, int a2, int a3) {
            return 0;
        }

        public static void readInto(Object a0, Object a1, int a2) {
        }
    }
}
