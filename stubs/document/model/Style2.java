// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Style2 {
    public int columnDelimiter;

    public static <T> T copy() {
        return null;
    }

    public static class FieldMaps {
        public java.util.ArrayList items;
    }

    public document.model.Style2.FieldMaps fieldMaps;

    public String source;

    public PassTable table;

    public Object udl;
}
