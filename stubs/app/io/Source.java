// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface Source {
    default void close() {
    }

    default void seek(long a0) {
    }
}
