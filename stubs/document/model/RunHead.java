// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunHead extends Fragment {
    public boolean hasPseudoElement() {
        return false;
    }

    public boolean matches(TreeNode a0, int a1) {
        return false;
    }
}
