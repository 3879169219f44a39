// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StreamAdapter extends java.io.OutputStream {
    public StreamAdapter(MemoryStream a0) {
    }

    public void write(int a0) {
    }
}
