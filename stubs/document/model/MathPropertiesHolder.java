// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathPropertiesHolder extends BaseNode {
    public MathCharList columns;

    public util.EntryMap entries;

    public <T> T get(int a0) {
        return null;
    }

    public document.model.LayoutGraph.Items items;

    public int kind() {
        return 0;
    }

    public NodeProperties properties;

    public void setColumnWidth(int a0) {
    }

    public void setKind(int a0) {
    }

    public void setMode(int a0) {
    }

    public void setSize(Object a0) {
    }

    public void setSpacing(Object a0) {
    }

    public boolean accepts(PageRange a0, TreeNode2 a1) {
        return false;
    }
}
