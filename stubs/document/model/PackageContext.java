// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PackageContext extends XmlContext {
    public Object documentPart;

    public Object imageCache;

    public NamespaceUris namespaces() {
        return null;
    }

    public Object part;

    public Object partRegistry;

    public static class RelationScheme {
        public Object mainType() {
            return null;
        }

        public int version;
    }

    public document.model.PackageContext.RelationScheme relationScheme() {
        return null;
    }

    public static interface Sequences {
        default ResultBuilder next(Object a0) {
            return null;
        }
    }

    public app.io.NameRegistry sequences;

    public Object zipPackage;
}
