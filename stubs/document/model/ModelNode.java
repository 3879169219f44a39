// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ModelNode {
    public Object cloneNode(boolean a0) {
        return null;
    }
}
