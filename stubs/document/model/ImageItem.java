// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageItem {
    public String contentType;

    public Object fileName;

    public app.io.StreamReader openStream() {
        return null;
    }
}
