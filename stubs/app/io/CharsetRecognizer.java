// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CharsetRecognizer {
    public String language() {
        return null;
    }

    public <T> T name() {
        return null;
    }
}
