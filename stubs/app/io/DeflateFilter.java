// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DeflateFilter {
    public long apply(MemoryStream a0, MemoryStream a1) {
        return 0;
    }

    public DeflateFilter(int a0) {
    }

    public void writeFilterEntries(ObjectWriter a0) {
    }
}
