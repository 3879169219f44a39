// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Guard {
    public static void requireNonNull(Object a0) {
    }

    public static void validate(ElementProps a0) {
    }
}
