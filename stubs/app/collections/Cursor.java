// Stand-in for a missing part of the document engine: only what its callers use.
package app.collections;

public interface Cursor {
    Object current();

    boolean moveNext();
}
