// Stand-in for a missing part of the document engine: only what its callers use.
package app.util;

public interface Cursor {
    boolean hasNext();

    <T> T next();
}
