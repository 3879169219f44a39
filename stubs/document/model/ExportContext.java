// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ExportContext {
    default void addPendingAction(Object a0) {
    }

    Object extension = null;

    app.crypto.HtmlWriter htmlWriter = null;

    ShapeLayout[] anchors = null;

    public static class Session {
        public Document document;
    }

    document.model.ExportContext.Session session = null;

    default void insertChild(LayoutNode3 a0, ChartProperties a1) {
    }

    default int visitListEnd(TreeElement a0) {
        return 0;
    }

    default void visitList(TreeElement a0) {
    }

    default TokenKind writeDocument(WriteContext a0) {
        return null;
    }
}
