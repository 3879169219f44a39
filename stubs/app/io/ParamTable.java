// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ParamTable {
    public <T> T get(String a0) {
        return null;
    }

    public ParamTable(int a0) {
    }

    public app.io.SortedList.ValuesValue values() {
        return null;
    }

    public void set(Object a0, boolean a1, String a2) {
    }
}
