// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class ItemList {
    public void add(int a0) {
    }
}
