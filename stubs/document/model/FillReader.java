// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FillReader {
    public FillReader(Object a0) {
    }

    public static <T> T read(BlockNode a0, ParseContext a1) {
        return null;
    }

    public Fill readFill() {
        return null;
    }

    public static LineFill readFill(ParseContext a0) {
        return null;
    }

    public LineFill readOutlineFill() {
        return null;
    }
}
