// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontRunSplitter extends FontSplitter {
    public FontRunSplitter(TextFont a0, String a1) {
    }
}
