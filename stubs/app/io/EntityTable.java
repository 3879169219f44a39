// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class EntityTable {
    public int[] buckets;

    public int[] hashes;

    public java.util.ArrayList keys;

    public int[] next;

    public char[] values;
}
