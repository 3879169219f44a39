// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HeaderFooterNames {
    public static String typeName(common.DateTime a0, boolean a1) {
        return null;
    }
}
