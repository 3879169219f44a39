// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public interface StreamFactory {
    DecoderResult createDecoder(DecoderInput a0);

    static OutputSink open(String a0) {
        return null;
    }
}
