// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public abstract class DocxWriterContext extends WriterContext {
    public int getWordVersion() {
        return 0;
    }

    public void beginPart(XmlWriter a0) {
    }

    public XmlWriter createPart(String a0, String a1, String a2) {
        return null;
    }

    public XmlWriter createPart(app.io.PackagePart a0, String a1, String a2, String a3, app.ads.AdEventRouter a4) {
        return null;
    }

    public java.util.HashMap directionStacks;

    public document.model.DocxWriterContext.DocumentContextValue documentContext;

    public static class DocumentContextValue {
        public Object drawingOrder;

        public document.model.DocxWriterContext.DocumentContextValue.Namespaces getNamespaces() {
            return null;
        }

        public static class Namespaces {
            public boolean strict;
        }

        public Object packageWriter;
    }

    public DocxWriterContext() {
    }

    public void endPart() {
    }

    public static class FieldStack {
        public int count() {
            return 0;
        }
    }

    public document.model.DocxWriterContext.FieldStack fieldStack;

    public int getCompatibility() {
        return 0;
    }

    public int getCompliance() {
        return 0;
    }

    public int getConformance() {
        return 0;
    }

    public Document2 getDocument() {
        return null;
    }

    public int getDocumentType() {
        return 0;
    }

    public Integer getOptions() {
        return null;
    }

    public Output getOutput() {
        return null;
    }

    public int nextId() {
        return 0;
    }

    public Object nextPartNumber(String a0) {
        return null;
    }

    public int nextSequence(String a0) {
        return 0;
    }

    public static class Part {
        public OlePackage getPackage() {
            return null;
        }

        public Object holder;
    }

    public document.model.DocxWriterContext.Part part;

    public void popWriter() {
    }

    public void pushWriter(XmlWriter a0) {
    }

    public Object registerImage(byte[] a0) {
        return null;
    }

    public static class Session {
        public document.model.DocxWriterContext.Session.Options getOptions() {
            return null;
        }

        public static class Options {
            public Object compliance;

            public Object mode;

            public Object set(int a0, Boolean a1) {
                return null;
            }

            public java.util.HashMap values;
        }
    }

    public document.model.DocxWriterContext.Session session;

    public StyleIdResolver styleIds;

    public RawXmlWriter writer;

    public XmlWriter xmlWriter;

    public static class DocumentContext {
        public Object drawingOrder;

        public document.model.DocxWriterContext.DocumentContext.Namespaces getNamespaces() {
            return null;
        }

        public static class Namespaces {
            public boolean strict;
        }
    }

    public int getPartKind() {
        return 0;
    }
}
