// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class SinkStream extends java.io.OutputStream {
    public SinkStream(ByteSink a0) {
    }

    @Override
    public void write(int a0) {
    }
}
