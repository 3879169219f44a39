// Stand-in for a missing part of the document engine: only what its callers use.
package iteration;

public interface Cursor {
    Object current();

    boolean hasNext();
}
