// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class EntryMap extends app.io.SortedIntMap {
    public void clear() {
    }

    public boolean containsKey(Object a0) {
        return false;
    }

    public int count;

    public <T> T get(int a0, String a1) {
        return null;
    }

    public <T> T get(Object a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public document.model.StylesDocument getEntry(int a0) {
        return null;
    }

    public int indexOfKey(int a0) {
        return 0;
    }

    public Object itemAt(int a0) {
        return null;
    }

    public java.util.ArrayList items;

    public java.util.Iterator iterator() {
        return null;
    }

    public int length;

    public app.io.Bounds2 map;

    public int offset;

    public void put(document.model.PackageEntry a0, boolean a1, String a2) {
    }

    public Object serialize() {
        return null;
    }

    public int size;

    public int size() {
        return 0;
    }
}
