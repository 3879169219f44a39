// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellContainer {
    public Context2 child;

    public Object getChildMap(boolean a0) {
        return null;
    }
}
