// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HeaderRecord {
    public HeaderRecord(RecordReader a0, int a1) {
    }

    public StyleOps properties;

    public PropertyValue property(int a0) {
        return null;
    }

    public int version;
}
