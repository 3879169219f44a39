// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlContext {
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
