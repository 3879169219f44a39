// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class HeadTable {
    public int indexToLocFormat;

    public static HeadTable read(WrappedSource a0) {
        return null;
    }

    public byte[] toBytes() {
        return null;
    }
}
