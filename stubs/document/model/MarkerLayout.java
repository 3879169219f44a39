// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MarkerLayout {
    public Object size;

    public static class Symbol {
        public Kind getKind() {
            return null;
        }
    }

    public document.model.MarkerLayout.Symbol symbol;
}
