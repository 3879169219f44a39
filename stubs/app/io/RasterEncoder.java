// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RasterEncoder {
    public byte[] encode(RasterImage a0, DataStream a1, int a2, int a3, Object a4) {
        return null;
    }
}
