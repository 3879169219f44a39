// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ArcEntry {
    public int first;

    public int second;

    public Object subCode;

    public int third;

    public int typeCode;
}
