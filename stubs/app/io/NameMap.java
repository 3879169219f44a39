// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class NameMap {
    public String add(String a0, boolean a1, String a2) {
        return null;
    }

    public boolean containsKey(String a0) {
        return false;
    }

    public boolean containsName(Object a0) {
        return false;
    }

    public int count;

    public <T> T get(String a0) {
        return null;
    }

    public document.model.FieldEndNode getByName(Object a0) {
        return null;
    }

    public document.model.BlockNode getOrDefault(int a0, Object a1) {
        return null;
    }

    public int keyAt(int a0) {
        return 0;
    }

    public <T> T lookup(int a0) {
        return null;
    }

    public NameMap() {
    }

    public NameMap(boolean a0) {
    }

    public void put(Object a0, Object a1) {
    }

    public int size;

    public <T> T valueAt(int a0) {
        return null;
    }
}
