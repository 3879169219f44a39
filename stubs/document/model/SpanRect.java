// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SpanRect {
    public int bottom;

    public int left;

    public document.LengthSpan right;

    public int top;
}
