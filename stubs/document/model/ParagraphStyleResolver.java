// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParagraphStyleResolver {
    public void setIndent(double a0) {
    }

    public ParagraphStyleResolver resolve(ShapeNode2.ParagraphFormatValue a0, Object a1) {
        return null;
    }

    public int writeTo(StyleWriter2 a0) {
        return 0;
    }
}
