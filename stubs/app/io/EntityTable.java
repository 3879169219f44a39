// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class EntityTable {
    public int[] buckets;

    public Object hashes;

    public app.io.SortedList.Keys keys;

    public document.model.DocNode next;

    public app.io.SortedList.ValuesValue values;
}
