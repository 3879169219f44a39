// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphFormatWriter extends document.model.RtfContext.ParagraphFormatWriterValue {
    public ParseContext context;

    public static <T> T create(int a0, ShapeNode2 a1) {
        return null;
    }

    public ParagraphFormatWriter(int a0) {
    }

    public void write(StyleWriter2 a0, int a1, Object a2) {
    }
}
