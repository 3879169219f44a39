// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LayoutEdge {
    default int getEnd() {
        return 0;
    }

    default <T> T getStart() {
        return null;
    }
}
