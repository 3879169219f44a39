// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class IntList {
    public int length;

    public static core.IntList create() {
        return null;
    }

    public void add(int a0) {
    }

    public int get(int a0) {
        return 0;
    }

    public void set(int a0, int a1) {
    }
}
