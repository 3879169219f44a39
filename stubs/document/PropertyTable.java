// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class PropertyTable {
    public static class Entries {
        public int count;
    }

    public document.PropertyTable.Entries entries;
}
