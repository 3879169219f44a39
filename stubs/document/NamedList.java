// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class NamedList {
    public String add(Object a0) {
        return null;
    }

    public <T> T find(String a0) {
        return null;
    }

    public <T> T getAt(int a0) {
        return null;
    }

    public void put(Object a0) {
    }

    public String remove(String a0) {
        return null;
    }
}
