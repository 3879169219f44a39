// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class ByteBufferHolder extends document.model.DocumentConverter {
    public ByteBufferHolder(int a0) {
    }
}
