// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapePropertyCollection extends PropertyCollection {
    public app.io.ExtensionList extensionList;

    public <T> T get(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public int getKey(int a0) {
        return 0;
    }

    public Object getLocal(int a0) {
        return null;
    }

    public Object getValue(int a0) {
        return null;
    }

    public boolean has(int a0) {
        return false;
    }

    public void set(int a0, document.ShapeExtra a1) {
    }
}
