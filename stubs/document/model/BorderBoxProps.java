// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BorderBoxProps extends BaseNode {
    public int setFlag(boolean a0, Boolean a1, int a2) {
        return 0;
    }
}
