// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface DataSource extends AutoCloseable {
    default void close() {
    }

    default int available() {
        return 0;
    }

    default <T> T content() {
        return null;
    }

    default byte[] getBytes() {
        return null;
    }

    default int getValue() {
        return 0;
    }

    default byte[] nextBlock() {
        return null;
    }

    document.model.ColumnSource.Reader reader = null;

    default void readInto(Object a0) {
    }

    default int size() {
        return 0;
    }
}
