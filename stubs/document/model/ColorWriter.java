// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorWriter {
    public static void writeColor(RtfContext a0, boolean a1, ThemeColor a2) {
    }
}
