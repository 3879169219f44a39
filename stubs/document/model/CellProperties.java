// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface CellProperties {
    default Object get(int a0) {
        return null;
    }

    default int getDirection() {
        return 0;
    }

    int getLayoutMode();

    int leftMargin = 0;

    default void setProperty(int a0, int a1) {
    }

    int textOrientation = 0;

    int topMargin = 0;
}
