// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TocRangeFilter {
    public TocRangeFilter(NodeRange a0, boolean a1, boolean a2) {
    }
}
