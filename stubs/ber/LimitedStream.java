// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class LimitedStream extends java.io.InputStream {
    public int read() {
        return 0;
    }
}
