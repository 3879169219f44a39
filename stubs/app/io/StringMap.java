// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StringMap {
    public int count;

    public int[] entries;

    public int freeCount;

    public java.util.ArrayList keys;

    public StringMap(int a0, byte a1) {
    }

    public app.io.SortedList.ValuesValue values;

    public int version;
}
