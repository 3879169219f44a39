// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SortedList extends io.IndexedTable {
    public String add(Object a0, engine.TableEntry a1) {
        return null;
    }

    public boolean containsKey(String a0) {
        return false;
    }

    public <T> T get(String a0) {
        return null;
    }

    public Object getKey(int a0) {
        return null;
    }

    public Object getValue(int a0) {
        return null;
    }

    public int indexOf(String a0) {
        return 0;
    }

    public int indexOfKey(String a0) {
        return 0;
    }

    public static class Keys {
        public <T> T get(int a0) {
            return null;
        }
    }

    public app.io.SortedList.Keys keys() {
        return null;
    }

    public static boolean matches(String a0) {
        return false;
    }

    public Object put(String a0, Object a1) {
        return null;
    }

    public SortedList(Object a0) {
    }

    public app.io.SortedList.ValuesValue values() {
        return null;
    }

    public java.util.ArrayList valuesList() {
        return null;
    }

    public static class ValuesValue extends document.model.ValueList {
        public boolean contains(Object a0) {
            return false;
        }

        public boolean containsKey(int a0) {
            return false;
        }

        public document.model.NodeProperties.Entries entries;

        public <T> T get(Object a0) {
            return null;
        }

        public boolean getValue(int a0) {
            return false;
        }

        public java.util.ArrayList<document.model.CssValue> items;

        public java.util.Iterator iterator() {
            return null;
        }

        public void put(int a0, ImageRelationship a1) {
        }

        public void remove(int a0) {
        }

        public void set(int a0, Boolean a1) {
        }

        public int size;

        public int size() {
            return 0;
        }
    }
}
