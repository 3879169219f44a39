// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Table {
    public Object defaultItem;

    public java.util.ArrayList items;

    public Object writeEntries(ObjectWriter a0) {
        return null;
    }
}
