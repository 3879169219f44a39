// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class IntList {
    public String add(int a0) {
        return null;
    }

    public int get(int a0) {
        return 0;
    }

    public int size;
}
