// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class DocxWriterContext {
    public static class DocumentContext {
        public Object drawingOrder;

        public document.DocxWriterContext.DocumentContext.Namespaces getNamespaces() {
            return null;
        }

        public static class Namespaces {
            public boolean strict;
        }
    }

    public document.DocxWriterContext.DocumentContext documentContext;

    public int getPartKind() {
        return 0;
    }

    public XmlWriter writer;
}
