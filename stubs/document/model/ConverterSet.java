// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ConverterSet {
    public static ColorConverter COLOR;

    public static FontConverter FONT;

    public static SizeConverter SIZE;

    public static TextConverter TEXT;
}
