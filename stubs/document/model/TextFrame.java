// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextFrame {
    public app.io.Bounds2 insets;

    public long size;
}
