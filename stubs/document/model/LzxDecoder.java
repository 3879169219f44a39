// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LzxDecoder {
    public long blockSize;

    public byte[] decodeBlock(int a0) {
        return null;
    }

    public static class DecoderState {
        public void reset() {
        }
    }

    public document.model.LzxDecoder.DecoderState decoderState;

    public int resetInterval;
}
