// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StreamTextReader {
    public String readToEnd() {
        return null;
    }

    public StreamTextReader(MemoryStream a0, TextEncoding a1) {
    }
}
