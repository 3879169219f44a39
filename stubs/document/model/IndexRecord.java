// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexRecord implements RecordValue {
    public int code;

    public int first;

    public int second;
}
