// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TablePropertyNames {
    public static void applyBorder(TableCell a0, ColumnInfo a1, int a2, Object a3, int a4) {
    }

    public static class Names {
        public int indexOf(String a0) {
            return 0;
        }
    }

    public static document.model.TablePropertyNames.Names names;
}
