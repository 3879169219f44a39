// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public interface WritableItem {
    default void write(core.BinaryStream a0) {
    }
}
