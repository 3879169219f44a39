// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeConverter {
    public static ElementBase convert(ElementBase a0, boolean a1, boolean a2, WriteContext a3) {
        return null;
    }

    public static OleShape toDrawingML(OleShape a0, boolean a1, boolean a2, DocumentPart a3) {
        return null;
    }
}
