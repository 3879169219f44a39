// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class IntList extends util.EntryMap {
    public String add(int a0) {
        return null;
    }

    public int get(int a0) {
        return 0;
    }

    public void removeRange(int a0, int a1) {
    }

    public void setSize(int a0) {
    }

    public int size;

    public void sortRange(int a0, int a1) {
    }

    public app.io.SortedList.ValuesValue values;
}
