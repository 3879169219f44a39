// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ValueArray extends ArgumentSet {
    public String add(Object a0) {
        return null;
    }

    public void finish() {
    }

    public <T> T get(int a0) {
        return null;
    }

    public static class Item {
        public boolean is(Object a0) {
            return false;
        }
    }

    public document.model.ValueArray.Item item(int a0) {
        return null;
    }

    public java.util.ArrayList items;

    public void removeAt(int a0) {
    }

    public void seal() {
    }

    public ValueArray() {
    }

    public ValueArray(Object a0) {
    }

    public app.io.SortedList.ValuesValue values;
}
