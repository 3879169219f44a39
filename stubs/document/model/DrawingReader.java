// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DrawingReader {
    public static void prepareStyle(Style a0) {
    }

    public static void readPictureDescriptor(support.BinaryReader a0, int a1, PictureDescriptor a2) {
    }

    public static TextSegment readRecord(support.BinaryReader a0) {
        return null;
    }

    public static void replaceArgument(FieldCode a0, FieldArgument a1, String a2, boolean a3) {
    }
}
