// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class NameLists {
    public static int indexOf(String[] a0, int a1, String a2) {
        return 0;
    }
}
