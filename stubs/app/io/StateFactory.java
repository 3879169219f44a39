// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StateFactory extends document.model.StyleFrame.PseudoStyles implements common.PictState.Pattern {
    public void addState(boolean a0, String a1, int a2) {
    }

    public static class All {
        public java.util.Iterator iterator() {
            return null;
        }
    }

    public Object cached(int a0) {
        return null;
    }

    public Object clear() {
        return null;
    }

    public boolean contains(int a0) {
        return false;
    }

    public boolean containsKey(int a0) {
        return false;
    }

    public document.util.EntryIterator entries() {
        return null;
    }

    public <T> T get(Object a0) {
        return null;
    }

    public app.io.StateFactory.All getAll() {
        return null;
    }

    public Object glyphFor(Object a0) {
        return null;
    }

    public boolean has(int a0) {
        return false;
    }

    public boolean hasEntry(int a0) {
        return false;
    }

    public boolean isValid(int a0) {
        return false;
    }

    public <T> T lookup(int a0) {
        return null;
    }

    public void put(boolean a0, Object a1, int a2) {
    }

    public void putState(boolean a0, float[] a1, int a2) {
    }

    public int register(boolean a0, int[] a1, int a2) {
        return 0;
    }

    public String remove(int a0) {
        return null;
    }

    public void set(boolean a0, Object a1, int a2) {
    }

    public int size() {
        return 0;
    }

    public StateFactory() {
    }

    public StateFactory(int a0) {
    }

    public void store(boolean a0, Object a1, int a2) {
    }

    public app.io.SortedList.ValuesValue values() {
        return null;
    }
}
