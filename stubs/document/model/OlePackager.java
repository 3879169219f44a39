// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OlePackager {
    public static app.io.Storage createStorage(String a0, document.model.LayoutBase.Data a1, String a2, boolean a3) {
        return null;
    }
}
