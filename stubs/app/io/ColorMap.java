// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ColorMap {
    public ColorMap(ByteState a0, ByteState a1) {
    }
}
