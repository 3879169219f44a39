// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkedStyleTable {
    public boolean contains(String a0) {
        return false;
    }

    public String get(int a0) {
        return null;
    }

    public boolean isEmpty() {
        return true;
    }

    public static class Resolve {
        public void copyTo(TableCellStyle a0, Object a1) {
        }

    }

    public document.model.LinkedStyleTable.Resolve resolve(Integer a0, boolean a1) {
        return null;
    }
}
