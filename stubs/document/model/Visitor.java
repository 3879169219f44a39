// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface Visitor {
    String baseName = null;

    document.model.EscapeSink.BufferValue buffer = null;

    default void closeElement(boolean a0) {
    }

    document.model.Visitor.ContextValue context = null;

    public static interface ContextValue {
    }

    public static class Current {
        public Object ancestor(int a0) {
            return null;
        }

        public void appendChild(Object a0) {
        }

        public Object buffer;

        public char charAt(int a0) {
            return 0;
        }

        public static class Code {
            public app.io.LayoutRecord parent;
        }

        public document.model.AbstractWalker.Command command;

        public Object datePattern;

        public ElementNode element;

        public document.model.Visitor.Current.Code getCode() {
            return null;
        }

        public int getId() {
            return 0;
        }

        public int getNodeType() {
            return 0;
        }

        public String getText() {
            return null;
        }

        public int getType() {
            return 0;
        }

        public static class Image {
            public int length() {
                return 0;
            }
        }

        public void insertAfter(FieldSeparator a0, FieldEnd a1, boolean a2) {
        }

        public boolean isBlockNode() {
            return false;
        }

        public boolean isContainer() {
            return false;
        }

        public int length() {
            return 0;
        }

        public app.io.Child node;

        public String timePattern;

        public String timeSeparator;

        public document.model.Visitor.Current.Image toImage() {
            return null;
        }

        public SectProps values;

        public Object zone() {
            return null;
        }
    }

    document.model.Visitor.Current current = null;

    document.Document2 document = null;

    default void endField() {
    }

    default boolean isSuppressed() {
        return false;
    }

    ExportOptions options = null;

    StringBuilder output = null;

    Object rawBuffer = null;

    default void resumeOutput() {
    }

    default void startElement(String a0) {
    }

    document.model.Visitor.Current textBuffer = null;

    void visit(Box a0);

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

    default void writeEmpty(String a0, Object a1) {
    }
}
