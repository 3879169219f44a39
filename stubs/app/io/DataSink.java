// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DataSink {
    public int position() {
        return 0;
    }

    public void seek(long a0) {
    }

    public static <T> T write(byte[] a0, int a1, int a2) {
        return null;
    }
}
