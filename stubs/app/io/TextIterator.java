// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextIterator {
    public boolean advance() {
        return false;
    }

    public String current() {
        return null;
    }

    public boolean fallback;
}
