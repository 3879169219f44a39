// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class ArrayHolder {
    public Object array;

    public ArrayHolder(util.SearchToken[] a0, int a1) {
    }
}
