// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ExportContext {
    default void addPendingAction(Object a0) {
    }

    Object extension = null;

    app.crypto.HtmlWriter htmlWriter = null;

    public static class Session {
        public Document document;
    }

    document.model.ExportContext.Session session = null;
}
