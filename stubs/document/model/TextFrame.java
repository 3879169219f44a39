// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface TextFrame {
    app.io.Bounds2 insets = null;

    long size = 0;
}
