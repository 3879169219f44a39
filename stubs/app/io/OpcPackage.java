// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class OpcPackage {
    public PartCollection parts;

    public Object relationships;

    public static Object resolvePath(Object a0, String a1) {
        return null;
    }
}
