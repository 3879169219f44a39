// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IndexFilter {
    public boolean accepts(int a0) {
        return false;
    }
}
