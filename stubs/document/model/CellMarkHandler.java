// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellMarkHandler {
    public CellMarkHandler(DocxWriterBase a0) {
    }

    public void handle(ElementContext a0, Object a1) {
    }

    public static void handleMark(ElementCursor a0, Object a1) {
    }

    public boolean readTableChange(String a0, ElementContext a1, ParagraphStyle a2) {
        return false;
    }
}
