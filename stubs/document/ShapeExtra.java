// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ShapeExtra {
    public int bottom;

    public int left;

    public int right;

    public int top;
}
