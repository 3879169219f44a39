// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeMap {
    public Object applyProps(ElementProps a0, Object a1) {
        return null;
    }

    public AttributeMap() {
    }

    public AttributeMap(int a0) {
    }

    public void clear() {
    }

    public boolean containsKey(Object a0) {
        return false;
    }

    public int count() {
        return 0;
    }

    public util.EntryMap entries;

    public <T> T get(Object a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public int getKey(int a0) {
        return 0;
    }

    public <T> T getValue(int a0) {
        return null;
    }

    public boolean has(int a0) {
        return false;
    }

    public int keyAt(int a0) {
        return 0;
    }

    public String remove(int a0) {
        return null;
    }

    public void removeKey(int a0) {
    }

    public void set(int a0, Object a1) {
    }

    public void setValue(int a0, int a1) {
    }
}
