// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class LineReader {
    public void close() {
    }

    public LineReader(ResourceStream a0) {
    }

    public String readLine() {
        return null;
    }

    public ByteSource stream;
}
