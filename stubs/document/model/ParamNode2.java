// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ParamNode2 {
    default Object getBaseUrl() {
        return null;
    }

    default <T> T resolve() {
        return null;
    }

    ValueSource source = null;
}
