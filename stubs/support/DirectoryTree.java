// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class DirectoryTree {
    public Object childrenOf(support.DirectoryTree.EntryAt a0, Object a1) {
        return null;
    }

    public static class EntryAt {
        public Object childIndex;
    }

    public support.DirectoryTree.EntryAt entryAt(int a0) {
        return null;
    }

    public <T> T find(Object a0, String a1, NameComparator a2) {
        return null;
    }
}
