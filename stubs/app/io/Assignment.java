// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Assignment extends LayoutRecord {
    public int size;

    public void assign(Object a0) {
    }
}
