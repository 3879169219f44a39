// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorRef {
    public static ColorRef getOrAdd(app.io.ImageRelationship a0, String a1) {
        return null;
    }

    public int id;
}
