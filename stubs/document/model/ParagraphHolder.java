// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphHolder extends CharProperties {
    public String add(Object a0) {
        return null;
    }

    public static class ById {
        public Object remove() {
            return null;
        }
    }

    public <T> T find(String a0) {
        return null;
    }

    public NodeWrapper get(int a0) {
        return null;
    }

    public Node getAt(int a0) {
        return null;
    }

    public document.model.ParagraphHolder.ById getById(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public CellNode getItem(int a0) {
        return null;
    }

    public document.model.ParagraphHolder.Items getItems() {
        return null;
    }

    public boolean hasLastChild() {
        return false;
    }

    public static class Items {
        public <T> T[] toArray(T[] a0) {
            return null;
        }

        public String add(Object a0) {
            return null;
        }

        public Object clear() {
            return null;
        }

        public int getCount() {
            return 0;
        }

        public int size() {
            return 0;
        }
    }

    public ParagraphHolder(Object a0, int a1, boolean a2, int a3) {
    }

    public ParagraphHolder(Object a0, int a1) {
    }
}
