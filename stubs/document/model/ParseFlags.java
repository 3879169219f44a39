// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParseFlags {
    public boolean autoClose;

    public boolean captureCell;

    public int cellCount;

    public int depth;

    public static class History {
        public <T> T getAt(int a0, Object a1) {
            return null;
        }
    }

    public document.model.ParseFlags.History history;

    public Object lastCell;

    public boolean nested;

    public ElementProps rowProperties;

    public int stackBase;
}
