// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BorderSpacing {
    public static int[] split(double a0) {
        return null;
    }
}
