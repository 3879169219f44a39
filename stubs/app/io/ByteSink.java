// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface ByteSink extends engine.ByteSource, Source, DataSource {
    default void close() {
    }
}
