// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface RecordValue {
    default void write(app.io.RawSource a0) {
    }

    default void writeTo(app.io.RawSource a0) {
    }
}
