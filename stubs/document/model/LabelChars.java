// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LabelChars {
    public static boolean isPlaceholder(Object a0) {
        return false;
    }
}
