// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FrameEncoder {
    public void begin(DataStream a0) {
    }

    public void encodeFrame(android.graphics.Bitmap a0) {
    }

    public common.StreamRef output;
}
