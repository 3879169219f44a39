// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CounterMap {
    public int find(String a0) {
        return 0;
    }

    public static boolean isAbsent(int a0) {
        return false;
    }

    public void store(boolean a0, String a1, int a2) {
    }
}
