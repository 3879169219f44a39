// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ElementNode extends document.model.ElementNode {
    public int getType() {
        return 0;
    }
}
