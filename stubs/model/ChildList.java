// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ChildList {
    public static Object containsType(ChildList a0, Class a1) {
        return null;
    }

    public document.model.ShapeInfo.Extent extent;

    public document.model.Output getParentNode() {
        return null;
    }

    public boolean isTerminal() {
        return false;
    }

    public app.io.IntList owner;
}
