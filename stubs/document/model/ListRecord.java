// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListRecord implements RecordValue {
    public ListRecord(int a0) {
    }

    public Object value;
}
