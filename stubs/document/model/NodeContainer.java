// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeContainer {
    public int getIndex() {
        return 0;
    }
}
