// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class TextPrinter {
    public void begin() {
    }

    public Object finish() {
        return null;
    }

    public Object runRef;

    public void render(app.io.Assignment a0) {
    }

    public TextPrinter(TextBlockWriter a0, TextBlockHandler a1) {
    }

    public TextBlockWriter writer;
}
