// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public interface ChildList {
    static boolean containsType(ChildList a0, Class a1) {
        return false;
    }

    int extent = 0;

    default document.model.Output getParentNode() {
        return null;
    }

    default boolean isTerminal() {
        return false;
    }

    Object owner = null;
}
