// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldReaders {
    public static class CellReader {
        public int read(ElementContext a0) {
            return 0;
        }
    }

    public static document.model.FieldReaders.CellReader cellReader;

    public static BlockReader contentReader;
}
