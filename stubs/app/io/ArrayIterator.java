// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ArrayIterator implements java.util.Iterator {
    public ArrayIterator(TextChar[] a0, int a1) {
    }

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }
}
