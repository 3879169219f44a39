// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableParser {
    public TableParser(Object a0, app.io.RawSource a1, int a2) {
    }

    public static <T> T parse(ColumnSource a0, Footnote a1) {
        return null;
    }
}
