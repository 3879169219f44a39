// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class LayoutUtils {
    public static boolean isBlockType(int a0) {
        return false;
    }

    public static boolean isKnownImage(app.io.StreamReader a0) {
        return false;
    }

    public static byte[] loadImage(Document a0, String a1) {
        return null;
    }

    public void writeBookmark(Bookmark a0) {
    }

    public void writeFieldEnd(FieldEndNode a0) {
    }

    public void writeRangeEnd(RangeEnd a0) {
    }

    public void writeRangeStart(RangeStart a0) {
    }
}
