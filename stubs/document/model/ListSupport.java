// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListSupport {
    public static String formatPoints(double a0) {
        return null;
    }

    public static String markerName(StyleRun a0) {
        return null;
    }
}
