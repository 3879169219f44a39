// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class Table {
    public String add(int a0) {
        return null;
    }

    public int get(int a0) {
        return 0;
    }

    public int size;
}
