// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PageHost {
    default app.render.PageLayout getFloatLayout(boolean a0) {
        return null;
    }

    default ItemList getLeftFloats(boolean a0) {
        return null;
    }

    default ItemList getRightFloats(boolean a0) {
        return null;
    }

    default boolean isEmpty() {
        return false;
    }

    default boolean isFixed() {
        return false;
    }

    default boolean isLocked() {
        return false;
    }

    document.model.BlockNode.Model model = null;

    default Object setLocked(boolean a0) {
        return null;
    }

    ValueSource source = null;

    boolean updating = false;
}
