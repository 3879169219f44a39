// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FontFamily extends FontFace {
    public int getKey() {
        return 0;
    }

    public document.model.DocPartNode.StyleValue style;
}
