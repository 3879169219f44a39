// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PropertyHandler {
    default ElementStyle collectValues(ValueArray a0, boolean a1, boolean a2) {
        return null;
    }

    default ValueList createValue(ElementStyle a0) {
        return null;
    }

    default Longhand[] getLonghands() {
        return null;
    }

    default void mergeResult(Options a0) {
    }
}
