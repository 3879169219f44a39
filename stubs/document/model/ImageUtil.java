// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageUtil {
    public static app.io.ByteState copy(app.io.ImageRelationship a0) {
        return null;
    }
}
