// Stand-in for a missing part of the document engine: only what its callers use.
package app.cursor;

public class IteratorState {
    public int index;

    public int key;

    public Object source;
}
