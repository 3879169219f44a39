// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Decoder {
    public Decoder(Codec a0, int a1, int a2, DecoderInput a3, byte[] a4, byte[] a5) {
    }

    public long pixelCount() {
        return 0;
    }

    public static Object sharedState;
}
