// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ArrayByteSource extends document.model.FieldBlock {
    public byte[] data;

    public ByteSink openStream() {
        return null;
    }
}
