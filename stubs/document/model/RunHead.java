// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunHead extends SelectorPart {
    public Insets getInsets() {
        return null;
    }

    public java.util.ArrayList getPlainText() {
        return null;
    }

    public String getText() {
        return null;
    }

    public boolean hasPseudoElement() {
        return false;
    }

    public static boolean matches(TreeNode a0, int a1) {
        return false;
    }
}
