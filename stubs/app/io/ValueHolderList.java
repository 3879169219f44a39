// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ValueHolderList extends document.model.ParseContext {
    public int keyAt(int a0) {
        return 0;
    }
}
