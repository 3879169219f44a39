// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeriesOptions {
    public void put(int a0, Object a1) {
    }
}
