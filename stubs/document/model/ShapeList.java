// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeList {
    public void add(ShapeData a0) {
    }

    public <T> T get(int a0) {
        return null;
    }

    public static class Items {
        public int count;

        public int size() {
            return 0;
        }
    }

    public document.model.ShapeList.Items items;
}
