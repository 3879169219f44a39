// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlSpan extends Element {
    public void apply(document.PendingRun a0) {
    }

    public void apply(DocumentConverter a0) {
    }

    public String getAttribute(String a0) {
        return null;
    }

    public String getAttributeOr(String a0, String a1) {
        return null;
    }

    public TreeNode[] getChildNodes() {
        return null;
    }

    public String[] getClassNames() {
        return null;
    }

    public TreeNode getFirstChild() {
        return null;
    }

    public String getLanguage() {
        return null;
    }

    public TreeNode getLastChild() {
        return null;
    }

    public String getName() {
        return null;
    }

    public TreeNode getParent() {
        return null;
    }

    public TreeNode getParentNode() {
        return null;
    }

    public String getPrefix() {
        return null;
    }

    public String getValue() {
        return null;
    }

    public boolean isDeleted() {
        return false;
    }

    public boolean isEditable() {
        return false;
    }

    public boolean isEmptyContent() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    public boolean isProcessingInstruction() {
        return false;
    }

    public boolean isTable() {
        return false;
    }

    public boolean isText() {
        return false;
    }

    public TreeNode parent;
}
