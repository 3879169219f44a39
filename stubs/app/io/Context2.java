// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Context2 {
    public document.model.FormattingEntry.Color color;

    public float[] offset;
}
