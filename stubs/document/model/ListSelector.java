// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListSelector {
    public static class Get {
        public ColorEntry toColorChoice() {
            return null;
        }
    }

    public document.model.ListSelector.Get get(int a0) {
        return null;
    }
}
