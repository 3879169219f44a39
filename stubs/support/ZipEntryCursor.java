// Stand-in for a missing part of the document engine: only what its callers use.
package support;

public class ZipEntryCursor {
    public <T> T name() {
        return null;
    }

    public <T> T next() {
        return null;
    }
}
