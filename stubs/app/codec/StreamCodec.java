// Stand-in for a missing part of the document engine: only what its callers use.
package app.codec;

public class StreamCodec {
    public static void decode(app.io.StreamReader a0, app.io.StreamReader a1) {
    }
}
