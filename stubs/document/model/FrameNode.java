// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameNode extends ElementNode2 {

    public int getNodeType() {
        return 0;
    }

    public Object getPrecedingParent() {
        return null;
    }
}
