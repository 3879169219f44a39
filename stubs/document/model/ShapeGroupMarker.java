// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ShapeGroupMarker {
    default int getPlacement() {
        return 0;
    }

    int id = 0;
}
