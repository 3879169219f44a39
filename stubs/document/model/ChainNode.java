// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChainNode extends TableRow {
    public Context2 getAncestor(int a0) {
        return null;
    }

    public int getKind() {
        return 0;
    }
}
