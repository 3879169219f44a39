// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PackageWriter {
    public ListWrapper binaryParts;

    public Object compression;

    public java.io.OutputStream openPart(PartName a0) {
        return null;
    }

    public document.model.ExportOptions options;

    public PackageWriter(String a0, int a1, PackageSettings a2, boolean a3) {
    }

    public static class PartNames {
        public ParseResult lookup(String a0) {
            return null;
        }
    }

    public app.io.PackageWriter.PartNames partNames;

    public PartCollection parts;

    public Object relationshipNames;

    public static class Relationships {
    }

    public app.io.PackageWriter.Relationships relationships;

    public static String resolvePath(Object a0, String a1) {
        return null;
    }

    public OrderedMap xmlParts;
}
