// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StateEntry {
    public byte[] getByteOrderMark() {
        return null;
    }

    public StateEntry(EncodingInfo a0) {
    }

    public boolean withBom;
}
