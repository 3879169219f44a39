// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlReader {
    public HtmlReader(HtmlSink a0, int a1, DocWriterState a2) {
    }

    public void parse(app.io.StreamReader a0, Object a1, ConversionContext a2) {
    }
}
