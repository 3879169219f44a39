// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlContext {
    public HtmlContext() {
    }

    public HtmlContext(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6) {
    }

    public Object exportBase64Images;

    public void finishDocument() {
    }

    public void initialize() {
    }

    public ChartContext output;

    public static class StyleOutput {
        public void emit(StyleWriter2 a0) {
        }
    }

    public document.model.HtmlContext.StyleOutput styleOutput;

    public BlockList styles;

    public void writeDocument() {
    }

    public XmlWriter writer;
}
