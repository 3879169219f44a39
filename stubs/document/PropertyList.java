// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public interface PropertyList {
    default void copyTo(PropertyList a0, Object a1) {
    }

    default int getCount() {
        return 0;
    }

    default int getKey(int a0) {
        return 0;
    }

    default <T> T getValue(int a0) {
        return null;
    }

    default void removeAt(int a0) {
    }
}
