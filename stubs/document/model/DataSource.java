// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DataSource extends Selector {
    public String getName() {
        return null;
    }

    public String getSelector() {
        return null;
    }

    public boolean matches(TreeNode a0, int a1) {
        return false;
    }
}
