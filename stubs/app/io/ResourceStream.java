// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ResourceStream {
    public void close() {
    }

    public int length() {
        return 0;
    }
}
