// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontSplitter {
    public <T> T current() {
        return null;
    }

    public Object fontKey;

    public boolean needsFallback;

    public <T> T next() {
        return null;
    }
}
