// Stand-in for a missing part of the document engine: only what its callers use.
package imaging;

public class ImageExporter {
    public document.model.DocWriterState save(document.model.PictureShape a0, document.model.ImageOptions a1) {
        return null;
    }
}
