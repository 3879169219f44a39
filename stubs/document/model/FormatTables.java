// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormatTables {
    public static text.FontSpec fontFor(int a0, boolean a1) {
        return null;
    }

    public static TimeMarkSet[] MARK_SETS;

    public static TableType[] TABLE_TYPES;

    public static void validate(int a0) {
    }
}
