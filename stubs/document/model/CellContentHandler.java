// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CellContentHandler {
    public void applyDefaults(ReadContext a0, TableCellStyle a1, ChartProperties a2) {
    }

    public CellContentHandler(DocxWriterBase a0, ElementHandlerBase a1) {
    }

    public Object handleParagraph(ElementContext a0, Object a1, LayoutSettings a2) {
        return null;
    }

    public boolean handleStart(String a0, ElementCursor a1, AttributeCollection a2) {
        return false;
    }

    public boolean handleContent(String a0, ElementContext a1, AttributeCollection a2, ChartProperties a3) {
        return false;
    }
}
