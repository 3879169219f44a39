// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyCollection {
    public void applyTo(Object a0, Object a1) {
    }

    public int getCount() {
        return 0;
    }

    public int getKey(int a0) {
        return 0;
    }
}
