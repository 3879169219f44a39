// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlElement extends Context3 {
    public String getAttr(String a0) {
        return null;
    }

    public String getAttribute(String a0, String a1) {
        return null;
    }

    public String getAttrOr(String a0, String a1) {
        return null;
    }

    public TreeNode getParentNode() {
        return null;
    }
}
