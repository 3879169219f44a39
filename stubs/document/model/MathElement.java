// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathElement {
    public boolean acceptsChild(ContentItem a0) {
        return false;
    }

    public int getKind() {
        return 0;
    }
}
