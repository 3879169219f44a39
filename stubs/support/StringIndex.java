// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class StringIndex {
    public int indexOf(String a0) {
        return 0;
    }

    public StringIndex(String[] a0) {
    }
}
