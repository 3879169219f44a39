// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutLine extends LayoutNode2 {
    public int firstColumn;

    public boolean containsFloaters;

    public Context2 firstPart;

    public Context2 lastPart;

    public int getNodeType() {
        return 0;
    }

}
