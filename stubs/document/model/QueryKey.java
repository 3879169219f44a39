// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class QueryKey {
    public static app.io.Utils.ByteState DEFAULT;

    public QueryKey(int a0, app.io.TableWidth a1) {
    }
}
