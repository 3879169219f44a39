// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkEntry {
    public static boolean isAdjacent(Object a0, Object a1) {
        return false;
    }

    public static void appendRange(OdtTrackedChangesWriter a0, BookmarkValue a1, String a2, Object a3, Object a4, Object a5) {
    }

    public static Object PREFIX;

    public java.util.ArrayList references;

    public Box source;
}
