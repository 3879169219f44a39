// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PatternCodec {
    public static int decode(byte[] a0) {
        return 0;
    }
}
