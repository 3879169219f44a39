// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChildLists {
    public static int modCount;

    public static common.DateTime normalize(ChildList a0) {
        return null;
    }
}
