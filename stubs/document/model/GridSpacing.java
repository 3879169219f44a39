// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GridSpacing {
    public GridSpacing(int a0, int a1) {
    }
}
