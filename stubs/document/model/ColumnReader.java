// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnReader {
    public <T> T lookupStyle(Object a0, Object a1, Object a2, boolean a3) {
        return null;
    }
}
