// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableCell extends StyleOps {
    public boolean contains(int a0) {
        return false;
    }

    public <T> T get(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public void set(int a0, Object a1) {
    }

    public void setPreferredWidth(Object a0) {
    }

    public void setValue(int a0, Object a1) {
    }

    public void setWidth(int a0) {
    }
}
