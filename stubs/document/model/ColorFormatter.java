// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorFormatter {
    public static String format(ColorValue a0, boolean a1, boolean a2) {
        return null;
    }

    public static String toHexColor(ColorValue a0, boolean a1, boolean a2) {
        return null;
    }
}
