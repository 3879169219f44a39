// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class FootnoteRefTable extends docx.writer.FontSpec {
    public FootnoteRefTable(int a0, int a1) {
        super(a0, a1);
    }
}
