// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CodeTable {
    public int[] buckets;

    public CodeTable(int a0) {
    }

    public boolean contains(int a0) {
        return false;
    }

    public int count;

    public <T> T find(int a0) {
        return null;
    }

    public Object freeCount;

    public Object freeList;

    public <T> T get(int a0) {
        return null;
    }

    public int[] hashes;

    public int indexOf(int a0) {
        return 0;
    }

    public static boolean isAbsent(int a0) {
        return false;
    }

    public static boolean isInvalid(int a0) {
        return false;
    }

    public static boolean isMissing(int a0) {
        return false;
    }

    public static boolean isNoEntry(int a0) {
        return false;
    }

    public boolean isResolved(int a0) {
        return false;
    }

    public int[] keys;

    public int[] next;

    public void put(int a0, int a1, boolean a2) {
    }

    public int[] values;

    public int version;

    public boolean containsValue(int a0) {
        return false;
    }

    public int[] table;
}
