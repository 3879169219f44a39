// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Encoder {
    public static EncodedStream create(ByteSink a0, String a1) {
        return null;
    }

    public int encode(RawSource a0, EncodedStream a1, byte[] a2) {
        return 0;
    }
}
