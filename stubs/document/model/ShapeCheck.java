// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeCheck {
    public static boolean needsCopy(BlockNode a0) {
        return false;
    }
}
