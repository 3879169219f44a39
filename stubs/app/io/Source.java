// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface Source extends engine.ByteSource {
    default void close() {
    }

    default void seek(long a0) {
    }
}
