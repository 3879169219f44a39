// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphStyleFactory {
    public static class BaseAttrs {
        public PdfObject2 resolve(int a0) {
            return null;
        }
    }

    public static document.model.ParagraphStyleFactory.BaseAttrs baseAttrs;

    public Object value;

    public ParagraphStyleFactory(Object a0) {
    }
}
