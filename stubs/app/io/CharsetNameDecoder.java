// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CharsetNameDecoder extends NameDecoder {
    public CharsetNameDecoder(Object a0) {
    }

    public String decode(byte[] a0) {
        return null;
    }
}
