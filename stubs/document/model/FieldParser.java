// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldParser {
    public static app.io.NameIndex NAMES;

    public static void readCommonAttributes(ColumnSource a0, String a1) {
    }

    public static Object readFieldResult(ColumnSource a0, String a1) {
        return null;
    }

    public static void insertField(ColumnSource a0, ShapeNode2 a1, int a2, String a3, ChartProperties a4, StyleEntry2 a5) {
    }

    public static void insertFieldWithResult(ColumnSource a0, ShapeNode2 a1, int a2, String a3, Object a4, ChartProperties a5, StyleEntry2 a6, boolean a7) {
    }

    public static void insertDateField(ShapeNode2 a0, StyleEntry2 a1, ChartProperties a2, ColumnSource a3, String a4) {
    }

    public static void appendFieldCode(ShapeNode2 a0, StyleEntry2 a1, ChartProperties a2, ColumnSource a3, String a4) {
    }

    public static void insertDocumentStatistic(ColumnSource a0, ShapeNode2 a1, ChartProperties a2, StyleEntry2 a3, String a4, int a5, String a6) {
    }

    public static void appendFieldChar(ColumnSource a0, ShapeNode2 a1, StyleEntry2 a2, Object a3, boolean a4) {
    }
}
