// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ParagraphStyle {
    public short flags;

    public int alignment;

    public boolean isVertical() {
        return false;
    }

    public float leftMargin;

    public double lineSpacing;

    public int maxLines;

    public float rightMargin;

    public int verticalAlignment;
}
