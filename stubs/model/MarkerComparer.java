// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class MarkerComparer {
    public static boolean same(model.MarkupNode a0, model.MarkupNode a1) {
        return false;
    }
}
