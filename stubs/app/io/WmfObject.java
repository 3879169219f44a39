// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface WmfObject {
    default int getIndex() {
        return 0;
    }

    default void setIndex(int a0) {
    }
}
