// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementChildren {
    public java.util.Iterator iterator() {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public LinkedNode2 get(int a0) {
        return null;
    }

    public void remove(Object a0) {
    }

    public void add(Object a0) {
    }

    public int indexOf(Object a0) {
        return 0;
    }

    public void insert(int a0, Object a1) {
    }
}
