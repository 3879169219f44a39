// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LongElement4b {
    public Object extensions;

    public LongElement5 getStyleEntry(int a0) {
        return null;
    }

    public int id;

    public MarkerLayout markerLayout;
}
