// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class EscherChildAnchor extends EscherRecord {
    public int bottom;

    public double left;

    public double right;

    public int top;
}
