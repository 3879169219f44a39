// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FieldReader {

    default boolean matches(String a0) {
        return false;
    }
}
