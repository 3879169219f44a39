// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface RecordValue {
    Object anchorLock = null;

    int bottom = 0;

    Object bx = null;

    Object by = null;

    int count = 0;

    boolean header = false;

    double left = 0;

    Object rcaSimple = null;

    double right = 0;

    int shapeId = 0;

    int top = 0;

    Object wr = null;

    default void write(app.io.RawSource a0) {
    }

    default void writeTo(app.io.RawSource a0) {
    }

    Object wrk = null;
}
