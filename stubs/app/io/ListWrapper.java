// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ListWrapper {
    public Object items;

    public ListWrapper(int a0) {
    }
}
