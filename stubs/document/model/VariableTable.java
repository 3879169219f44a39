// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class VariableTable {
    public void add(String a0, String a1) {
    }

    public static class Entries {
        public int count;

        public java.util.Iterator iterator() {
            return null;
        }
    }

    public document.model.VariableTable.Entries entries;

    public app.io.NameMap map;
}
