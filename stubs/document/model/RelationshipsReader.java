// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RelationshipsReader {
    public static common.BitmapHeader read(ImportPipeline a0) {
        return null;
    }
}
