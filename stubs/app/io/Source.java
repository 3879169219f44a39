// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Source {
    public void close() {
    }

    public void seek(long a0) {
    }
}
