// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionStart extends BaseNode {
    public int getNodeType() {
        return 0;
    }

    public SectionStart(Object a0, int a1) {
    }
}
