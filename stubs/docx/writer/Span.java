// Stand-in for a missing part of the document engine: only what its callers use.
package docx.writer;

public class Span {
    public long offset;

    public int length;

    public Span(int a0, int a1, int a2) {
    }

    public Span(model.ParagraphFrame a0) {
    }
}
