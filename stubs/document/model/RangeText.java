// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeText {
    public static String extract(NodeRange a0, TextOptions a1) {
        return null;
    }
}
