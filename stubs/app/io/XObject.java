// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XObject {
    public <T> T resolve(BookmarkTable a0) {
        return null;
    }
}
