// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface EntryMap {
    <T> T find(String a0);

    default void put(String a0, Object a1) {
    }
}
