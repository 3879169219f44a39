// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Reference3 {
    public Object anchor;

    public Object bottomBorder;

    public Object diagonalBorder;

    public int end;

    public int getType() {
        return 0;
    }

    public int height;

    public String label;

    public Object leftBorder;

    public Object middle;

    public Object rightBorder;

    public int start;

    public Object topBorder;

    public int width;
}
