// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementNode extends Fragment {
    public ElementNode() {
    }

    public ElementNode(String a0, int a1) {
    }

    public int getType() {
        return 0;
    }

    public NodeProperties properties;
}
