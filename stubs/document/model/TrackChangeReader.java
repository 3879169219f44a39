// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TrackChangeReader {
    public static void readCellRevision(ElementContext a0, ParagraphStyle a1, int a2) {
    }

    public static app.io.NameIndex tagNames;
}
