// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyReaderBase {
    public PropertyReaderBase(Object a0) {
    }

    public void applyBorderRange(int a0, int a1, boolean a2) {
    }

    public void applyNested(ElementProps a0, boolean a1) {
    }

    public void applyRange(int a0, int a1) {
    }

    public void applyRangeFlag(int a0, int a1, boolean a2) {
    }

    public static void applySection(Object a0, app.io.RawSource a1, int a2, int a3) {
    }

    public void applyValue(int a0, int a1) {
    }

    public ElementProps attributes;

    public Object baseProps;

    public boolean cellLevel;

    public CellElement currentCell;

    public Object currentProps;

    public Object fontSpec;

    public boolean handleProperty(int a0, int a1, int a2, app.io.RawSource a3) {
        return false;
    }

    public boolean handleRecord(int a0, int a1, int a2, app.io.RawSource a3) {
        return false;
    }

    public document.model.PropertyReaderBase.HeaderValue header;

    public static class HeaderValue {
        public int fontIndex;
    }

    public PropertyReaderBase() {
    }

    public Object propsIndex;

    public void readParagraphProperties(DocumentReadContext a0, Object a1, Object a2) {
    }

    public app.io.RawSource source;

    public DocWriterState state;
}
