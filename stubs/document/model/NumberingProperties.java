// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberingProperties {
    public static <T> T copy() {
        return null;
    }

    public util.EntryMap entries;

    public Fill fill;

    public int index;
}
