// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PieModel {
    default int getType() {
        return 0;
    }

    default <T> T getValue() {
        return null;
    }
}
