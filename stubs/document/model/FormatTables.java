// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormatTables {
    public static text.FontSpec fontFor(int a0, boolean a1) {
        return null;
    }

    public static Object MARK_SETS;

    public static Object TABLE_TYPES;

    public static void validate(int a0) {
    }
}
