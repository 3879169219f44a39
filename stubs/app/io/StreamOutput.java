// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StreamOutput extends app.io.SwappedOutput.Out {
    public void close() throws java.io.IOException {
    }

    public void flush() throws java.io.IOException {
    }

    public StreamOutput(DataStream a0) {
    }
}
