// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class KeyedList {
    public int indexOfKey(String a0) {
        return 0;
    }

    public KeyedList(int a0, int a1) {
    }

    public void put(String a0, boolean a1, String a2) {
    }
}
