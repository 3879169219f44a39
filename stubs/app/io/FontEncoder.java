// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontEncoder extends FontSink {
    public FontEncoder(int a0, byte a1) {
    }
}
