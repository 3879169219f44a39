// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ParseStateHolder {
    public String add(Object a0, int a1) {
        return null;
    }

    public void addRange(int a0, int a1) {
    }

    public void clear() {
    }

    public boolean contains(int a0) {
        return false;
    }

    public boolean containsKey(int a0) {
        return false;
    }

    public int count;

    public int entryCount;

    public <T> T get(int a0) {
        return null;
    }

    public <T> T get(int a0, Object a1) {
        return null;
    }

    public int getIndex(int a0) {
        return 0;
    }

    public int getKey(int a0) {
        return 0;
    }

    public Integer getValue(int a0) {
        return null;
    }

    public Object insert(Object a0, document.model.Block a1) {
        return null;
    }

    public int keyAt(int a0) {
        return 0;
    }

    public <T> T lookup(int a0, Object a1) {
        return null;
    }

    public ParseStateHolder() {
    }

    public ParseStateHolder(int a0) {
    }

    public void put(int a0, Object a1) {
    }

    public String remove(int a0) {
        return null;
    }

    public void removeAt(int a0) {
    }

    public void set(int a0, Object a1) {
    }

    public int size;

    public <T> T valueAt(int a0) {
        return null;
    }

    public Object getOrDefault(int a0, Object a1) {
        return null;
    }
}
