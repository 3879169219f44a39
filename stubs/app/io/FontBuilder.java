// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontBuilder {
    public void addTable(String a0, byte[] a1) {
    }

    public byte[] build() {
        return null;
    }

    public FontBuilder(int a0, byte a1) {
    }

    public int version;
}
