// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class TextRun {
    public String text;

    public ParagraphStyle style;

    public StreamState state;

    public TextFont font;

    public document.model.ExportOptions options;

    public Spacing spacing;
}
