// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PartRegistry {
    public PackagePart createPart(PackagePart a0, String a1, String a2, Object a3) {
        return null;
    }

    public document.model.XmlPart findPart(Object a0, Object a1) {
        return null;
    }

    public PartCollection parts;

    public static String relativePath(Object a0, String a1) {
        return null;
    }

    public static String resolvePath(Object a0, String a1) {
        return null;
    }

    public static class RootRelations extends PackagePart.Relations {
    }

    public app.io.PartRegistry.RootRelations rootRelations;
}
