// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Visitor extends FieldVisitor {
    public static class Current {
        public void appendChild(Object a0) {
        }

        public document.model.AbstractWalker.Command command;

        public Object datePattern;

        public ElementNode element;

        public int getId() {
            return 0;
        }

        public int getNodeType() {
            return 0;
        }

        public void insertAfter(FieldSeparator a0, FieldEnd a1, boolean a2) {
        }

        public app.io.Child node;

        public String timePattern;

        public String timeSeparator;

        public SectProps values;

        public Object zone() {
            return null;
        }
    }

    StringBuilder output = null;

    default void visit(Box a0) {
    }

    static String getSpanText(TextSpan a0) {
        return null;
    }

    static String getRunText(TextSpan a0) {
        return null;
    }

    default int visitRunNode(RunNode a0) {
        return 0;
    }

    default void visitComputedNodeEnd(ComputedNode a0) {
    }

    default void visitStyledNodeEnd(StyledNode a0) {
    }

    default int visitTabStop(GroupNode a0) {
        return 0;
    }

    default int visitGroupShape(GroupShapeNode a0) {
        return 0;
    }

    default int visitContainerNode(ContainerNode a0) {
        return 0;
    }

    default int visitFlagNode(FlagNode a0) {
        return 0;
    }

    default int visitGroupNode(GroupNode a0) {
        return 0;
    }

    default void visitContainerEnd(ContainerNode a0) {
    }

    default int visitContainerStart(ContainerNode a0) {
        return 0;
    }

    default void visitComputedEnd(ComputedNode a0) {
    }

    default void visitComputedStart(ComputedNode a0) {
    }

    default int visitTextSpan(TextSpan a0) {
        return 0;
    }

    default int visitBlockNode(BlockNode a0) {
        return 0;
    }

    default void visitDocumentEnd(Document a0) {
    }

    default int visitFieldBlock(FieldBlock a0) {
        return 0;
    }

    default int visitFieldNodeEnd(FieldNode a0) {
        return 0;
    }

    default int visitFieldNodeStart(FieldNode a0) {
        return 0;
    }

    default void visitRowEnd(NodeWrapper a0) {
    }

    default int visitRowStart(NodeWrapper a0) {
        return 0;
    }

    default void visitShapeNodeEnd(ShapeNode2 a0) {
    }

    default int visitShapeNodeStart(ShapeNode2 a0) {
        return 0;
    }

    default void visitTableEnd(TableNode a0) {
    }

    default int visitTableStart(TableNode a0) {
        return 0;
    }

    default void visitWrapperEnd(NodeWrapper a0) {
    }

    default int visitWrapperStart(NodeWrapper a0) {
        return 0;
    }
}
