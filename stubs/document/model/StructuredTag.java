// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StructuredTag {
    public int id;

    public static boolean matches(StructuredTagRangeStart a0, StructuredTagRangeEnd a1) {
        return false;
    }
}
