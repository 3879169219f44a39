// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Visitable2 {
    Object author = null;

    int code = 0;

    Object color = null;

    int columns = 0;

    app.io.TableWidth date = null;

    Object displacedByCustomXml = null;

    Object editor = null;

    int editorGroup = 0;

    int flags = 0;

    default Object getAncestor(int a0) {
        return null;
    }

    default int getAnchorKind() {
        return 0;
    }

    default int getCount() {
        return 0;
    }

    default int getDisplacement() {
        return 0;
    }

    default int getItemType() {
        return 0;
    }

    default int getKind() {
        return 0;
    }

    default int getLevel() {
        return 0;
    }

    default String getName() {
        return null;
    }

    default LayoutNodeBase getParent() {
        return null;
    }

    default int getPriority() {
        return 0;
    }

    default int getState() {
        return 0;
    }

    default int getType() {
        return 0;
    }

    default boolean hasProperties() {
        return false;
    }

    int id = 0;

    default boolean isVisibleNode(ModelStatus a0) {
        return false;
    }

    int key = 0;

    int level = 0;

    default void markComplete() {
    }

    default void markResolved() {
    }

    String name = null;

    Object prefix = null;

    NodeProperties properties = null;

    default String remove() {
        return null;
    }

    default void reset() {
    }

    default void setName(String a0) {
    }

    public static class State {
        public float getCount() {
            return 0;
        }

        public Object[] getLevels() {
            return null;
        }

        public float getStep() {
            return 0;
        }

        public void indicator(Object a0, Object a1, int a2) {
        }

        public boolean isVisible() {
            return false;
        }

        public void reset() {
        }

        public void set(document.model.LayoutLink.Target a0, Object a1) {
        }
    }

    Object style = null;

    Object targetId = null;

    default String toText() {
        return null;
    }
}
