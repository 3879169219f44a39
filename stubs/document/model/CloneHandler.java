// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CloneHandler {
    public CloneHandler(int a0, boolean a1) {
    }

    public Object node;
}
