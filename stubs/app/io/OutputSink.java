// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class OutputSink {
    public void close() {
    }

    public static <T> T write(byte[] a0, int a1, int a2) {
        return null;
    }
}
