// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MarkerLayout {
    public int size;

    public static class Symbol {
        public int getKind() {
            return 0;
        }
    }

    public document.model.MarkerLayout.Symbol symbol;
}
