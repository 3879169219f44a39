// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontSource extends document.model.FieldBlock {
    public byte[] data;

    public <T> T open() {
        return null;
    }
}
