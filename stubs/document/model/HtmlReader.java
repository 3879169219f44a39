// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlReader {
    public <T> T parse(app.io.StreamReader a0, Object a1, ConversionContext a2) {
        return null;
    }
}
