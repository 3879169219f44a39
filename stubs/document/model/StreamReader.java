// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StreamReader {
    public <T> T getText() {
        return null;
    }

    public StreamReader(byte[] a0, boolean a1) {
    }

    public StreamReader(int a0) {
    }
}
