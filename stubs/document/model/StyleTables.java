// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleTables {
    public static int[] buildIndexArray(int a0) {
        return null;
    }

    public static Context22[] buildRangeArray(int a0) {
        return null;
    }

    public static boolean checkLevel(int a0) {
        return false;
    }

    public static document.model.FontTypes.FontSpec createFontSpec(Object a0, boolean a1) {
        return null;
    }

    public static Object[] paddingValues;

    public static TableType[] typeTable;
}
