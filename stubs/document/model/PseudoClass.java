// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PseudoClass extends Selector {
    public String describe() {
        return null;
    }

    public boolean matches(TreeNode a0, int a1) {
        return false;
    }

    public String toCss() {
        return null;
    }
}
