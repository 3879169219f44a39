// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface StreamState {
    default <T> T copy() {
        return null;
    }

    static <T> T empty() {
        return null;
    }

    default boolean isEmpty() {
        return false;
    }

    default boolean isNone() {
        return false;
    }

    int kind = 0;

    int type = 0;
}
