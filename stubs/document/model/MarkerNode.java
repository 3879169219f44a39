// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface MarkerNode {
    default Object copy(Object a0, boolean a1, Object a2) {
        return null;
    }

    default Object getMarkerType() {
        return null;
    }

    Object name = null;
}
