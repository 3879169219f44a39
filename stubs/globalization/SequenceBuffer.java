// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class SequenceBuffer {
    public SequenceBuffer(int a0) {
    }
}
