// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class EscapingWriter extends java.io.Writer {
    public EscapingWriter(java.io.Writer a0, boolean a1) {
    }

    @Override
    public void write(char[] a0, int a1, int a2) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
