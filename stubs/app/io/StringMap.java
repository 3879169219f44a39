// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StringMap {
    public int count;

    public util.EntryMap entries;

    public int freeCount;

    public app.io.SortedList.Keys keys;

    public StringMap(int a0, byte a1) {
    }

    public app.io.SortedList.ValuesValue values;

    public int version;
}
