// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class WmfPen implements WmfObject {
    public document.model.FormattingEntry.Color color;

    public TextStyle style;

    public void update() {
    }
}
