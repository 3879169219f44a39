// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class BaseValue {
    public static class Load {
        public ValueHolder convert(DocumentTypeCode a0, DocumentTypeCode a1) {
            return null;
        }
    }

    public static document.BaseValue.Load load(app.io.StreamReader a0, Document a1) {
        return null;
    }
}
