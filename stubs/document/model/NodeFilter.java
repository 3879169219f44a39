// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface NodeFilter {
    default boolean accepts(Object a0) {
        return false;
    }

    default StringBuilder append(char a0, int a1, StringBuilder a2) {
        return null;
    }

    default StringBuilder handleChar(char a0, int a1, StringBuilder a2) {
        return null;
    }

    public static interface Head {
    }

    document.model.NodeFilter.Head head = null;

    Object instrReader = null;

    boolean literal = false;

    Object ranges = null;

    document.model.SplitResult.Status status = null;
}
