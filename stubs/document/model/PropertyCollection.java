// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyCollection extends ChartProperties {
    public void applyTo(Object a0, Object a1) {
    }

    public int getCount() {
        return 0;
    }

    public int getKey(int a0) {
        return 0;
    }

    public Object getValue(int a0) {
        return null;
    }

    public void merge(PropertyCollection a0, Object a1) {
    }

    public void put(int a0, FillFormat a1) {
    }

    public void set(int a0, ColumnWidth a1) {
    }
}
