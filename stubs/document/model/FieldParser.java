// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldParser {
    public static app.io.NameIndex NAMES;

    public static void readCommonAttributes(ColumnSource a0, String a1) {
    }

    public static Object readFieldResult(ColumnSource a0, String a1) {
        return null;
    }
}
