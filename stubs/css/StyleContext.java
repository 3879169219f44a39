// Stand-in for a missing part of the document engine: only what its callers use.
package css;

public class StyleContext {
    public void applyStyle(document.model.StyleWriter2 a0) {
    }

    public Object imageContext;

    public Object indents;

    public Object options;

    public void writeParagraphStyle(document.model.ShapeNode2.ParagraphFormatValue a0, int a1, int a2, Object a3) {
    }
}
