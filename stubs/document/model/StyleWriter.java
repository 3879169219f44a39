// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleWriter extends ParseContext {
    public void addProperty(Property a0) {
    }

    public RtfContext context;

    public util.EntryMap entries;

    public void putProperty(Object a0, CssKeyword a1, Object a2, Object a3) {
    }

    public Object setInsets(float a0, Object a1, Object a2, float a3) {
        return null;
    }

    public void setIntProperty(int a0, String a1) {
    }

    public void setLength(int a0, Object a1, double a2) {
    }

    public void setProperty(String a0, Object a1) {
    }

    public void setStyleIndex(boolean a0, int a1, int a2) {
    }

    public StyleWriter() {
    }

    public StyleWriter(Object a0) {
    }

    public void writeCellFormat(Object a0, boolean a1) {
    }

    public void writeCellProps(ParagraphStyle a0, boolean a1) {
    }

    public void writeFieldEnd(boolean a0) {
    }

    public void writeFieldSeparator() {
    }

    public void writeFieldStart(boolean a0, boolean a1) {
    }

    public void writeProps(ElementProps a0, boolean a1) {
    }

    public void writeRowFormat(Object a0, boolean a1) {
    }

    public void writeStyleTail(StyleEntry2 a0) {
    }
}
