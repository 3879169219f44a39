// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormattingEntry {
    public static class Color {
    }

    public document.model.FormattingEntry.Color color;

    public int mode;

    public int underline;
}
