// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RowLayout {
    public Object firstCell;

    public Object next;

    public boolean isLast() {
        return false;
    }
}
