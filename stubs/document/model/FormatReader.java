// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormatReader {
    public static void readBorder(support.BinaryReader a0, Border a1) {
    }

    public static void readShortBorder(support.BinaryReader a0, Border a1) {
    }

    public static void finishField(document.PendingRun a0, BlockNode a1, ParseContext a2) {
    }
}
