// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PackageContainer {
    public PackagePart addPart(PackagePart a0, String a1, String a2, Object a3) {
        return null;
    }

    public PackagePart createPart(Object a0) {
        return null;
    }

    public PartCollection parts;

    public static String resolvePartName(String a0, String a1) {
        return null;
    }
}
