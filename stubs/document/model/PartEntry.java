// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PartEntry {
    public app.io.Charset charset;

    public String contentType;

    public String fileName;

    public app.io.StreamReader openStream() {
        return null;
    }
}
