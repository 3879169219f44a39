// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexedText {
    public String add(char a0, Object a1) {
        return null;
    }

    public IndexedText(int a0) {
    }

    public static class Runs {
        public Object clear() {
            return null;
        }

        public Run get(int a0) {
            return null;
        }

        public int read(ElementContext a0, Object a1) {
            return 0;
        }

        public int size() {
            return 0;
        }
    }

    public document.model.IndexedText.Runs runs;

    public RunArray toArray() {
        return null;
    }
}
