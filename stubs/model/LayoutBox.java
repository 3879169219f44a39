// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class LayoutBox extends model.LayoutElement {
    public docx.writer.Span span;

    public boolean isLast() {
        return false;
    }

    public int getBoxType() {
        return 0;
    }
}
