// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeDecoder {
    public Object rootNode;

    public ShapeDecoder(Utils.Parser a0, Utils.ParseResult a1, Document a2, Flags a3, Theme a4, FontConverter a5, TextConverter a6, ColorConverter a7, SizeConverter a8) {
    }
}
