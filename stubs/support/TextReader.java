// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class TextReader {
    public String readAll() {
        return null;
    }

    public TextReader(SeekableStream a0) {
    }
}
