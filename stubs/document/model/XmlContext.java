// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlContext extends DocumentPackage {
    public static class DocumentInfoValue {
        public document.model.HeaderFooterTypes.Name getName() {
            return null;
        }

        public int id;
    }

    public document.model.XmlContext.DocumentInfoValue getDocumentInfo() {
        return null;
    }

    public Object packages;
}
