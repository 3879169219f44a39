// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ExportRules {
    public static int getHeaderFooterKind(Object a0) {
        return 0;
    }

    public static boolean isExportable(StyleEntry2 a0) {
        return false;
    }
}
