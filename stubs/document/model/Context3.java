// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Context3 implements TreeNode {
    public String getAttribute(String a0) {
        return null;
    }

    public String getAttribute(String a0, String a1) {
        return null;
    }

    public String[] getAttributeNames() {
        return null;
    }

    public String getAttributeOr(String a0, String a1) {
        return null;
    }

    public TreeNode[] getChildren() {
        return null;
    }

    public TreeNode getFirstChild() {
        return null;
    }

    public String getLanguage() {
        return null;
    }

    public String getName() {
        return null;
    }

    public TreeNode getNextSibling() {
        return null;
    }

    public TreeNode getParent() {
        return null;
    }

    public TreeNode getParentElement() {
        return null;
    }

    public TreeNode getParentNode() {
        return null;
    }

    public TreeNode getPreviousSibling() {
        return null;
    }

    public String getTagName() {
        return null;
    }

    public String getText() {
        return null;
    }

    public boolean isRoot() {
        return false;
    }
}
