// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class SortedMap2 {
    public int indexOf(int a0) {
        return 0;
    }

    public void put(int a0, Object a1) {
    }

    public void removeAt(int a0) {
    }

    public java.util.ArrayList values() {
        return null;
    }
}
