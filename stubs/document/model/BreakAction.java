// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BreakAction extends LayoutBase {
    public BreakAction(Object a0, int a1) {
    }

    public int getNodeType() {
        return 0;
    }
}
