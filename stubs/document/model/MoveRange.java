// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface MoveRange {
    Object author = null;

    default <T> T copy() {
        return null;
    }

    Object date = null;

    default int getType() {
        return 0;
    }
}
