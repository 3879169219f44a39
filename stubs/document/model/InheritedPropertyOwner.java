// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface InheritedPropertyOwner {
    default Object setFill(Fill a0) {
        return null;
    }
}
