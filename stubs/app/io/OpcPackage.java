// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class OpcPackage {
    public PartCollection parts;

    public static class Relationships {
    }

    public app.io.OpcPackage.Relationships relationships;

    public static String resolvePath(Object a0, String a1) {
        return null;
    }
}
