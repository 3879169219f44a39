// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CompatOptions {
    public static Object writePair(CompatibilitySettings a0, int a1, XmlWriter a2, String a3, int a4) {
        return null;
    }
}
