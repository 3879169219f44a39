// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class MarginState {
    public double margin;

    public MarginState(Object a0) {
    }

    public double minOffset;

    public MarginState parent;

    public double styleMargin;
}
