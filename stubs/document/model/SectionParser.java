// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionParser {
    public static <T> T parse(ShapeNode2 a0, ColumnSource a1, BlockContext a2, String a3) {
        return null;
    }
}
