// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellPropertyReader {
    public static document.model.CellPropertyReader.INSTANCE INSTANCE;

    public static class INSTANCE {
        public int read(Object a0, Object a1) {
            return 0;
        }
    }
}
