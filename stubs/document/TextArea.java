// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class TextArea {
    public LengthSpan bottom;

    public LengthSpan left;

    public LengthSpan right;

    public LengthSpan top;
}
