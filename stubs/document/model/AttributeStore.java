// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeStore extends StyleDefinition {
    public AttributeStore copy() {
        return null;
    }

    public Object defaults;

    public <T> T get(int a0) {
        return null;
    }

    public void put(int a0, Object a1) {
    }

    public app.io.SortedList.ValuesValue values;
}
