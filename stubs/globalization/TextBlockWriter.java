// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class TextBlockWriter {
    public java.util.HashMap cache;

    public Object classMap;

    public TextWriterOptions options;

    public Object styleMap;

    public TextBlockWriter(document.model.RawXmlWriter a0, TextWriterOptions a1, int a2) {
    }
}
