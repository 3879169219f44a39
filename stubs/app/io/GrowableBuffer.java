// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GrowableBuffer extends app.io.StreamDecoder.Buffer {
    public GrowableBuffer(int a0) {
    }
}
