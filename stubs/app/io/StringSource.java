// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StringSource extends document.model.TextSource {
    public void close() {
    }

    public <T> T peek() {
        return null;
    }

    public <T> T read() {
        return null;
    }

    public StringSource(String a0) {
    }
}
