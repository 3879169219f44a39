// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface InlineNode {
    FlowInfo flow = null;

    CharFormat format = null;

    int getKind();

    default document.model.LayoutBase.LineValue getLine() {
        return null;
    }

    default document.model.InlineNode.Props getProps() {
        return null;
    }

    default document.model.InlineNode.RunPropertiesValue getRunProperties() {
        return null;
    }

    default int getTag() {
        return 0;
    }

    default String getText() {
        return null;
    }

    int getType();

    default boolean hasFlag(short a0) {
        return false;
    }

    document.model.SingleTypeNode.Info info = null;

    default boolean isFlowLinked() {
        return false;
    }

    default boolean isRightToLeftRun() {
        return false;
    }

    Object next = null;

    default void prepareFlow() {
    }

    InlineNode previous = null;

    NodeProperties properties = null;

    public static class Props {
        public boolean isEmpty() {
            return false;
        }

        public Object copy() {
            return null;
        }
    }

    public static class RunPropertiesValue {
        public Marker target;
    }
}
