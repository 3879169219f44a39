// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class TextBlockHandler {
    public TextBlockHandler(TextBlockWriter a0, int a1) {
    }

    public TextBlockWriter writer;
}
