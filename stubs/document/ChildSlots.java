// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ChildSlots {
    public static class Store {
        public <T> T get(int a0) {
            return null;
        }
    }

    public document.ChildSlots.Store store;
}
