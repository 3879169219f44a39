// Stand-in for a missing part of the document engine: only what its callers use.
package base;

public class Slots {
    public int first;

    public Object items;

    public int second;

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }
}
