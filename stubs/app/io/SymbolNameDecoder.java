// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SymbolNameDecoder extends NameDecoder {
    public String decode(byte[] a0) {
        return null;
    }
}
