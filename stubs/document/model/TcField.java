// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TcField {
    public int code;

    public void ensureParsed() {
    }

    public NodeRange entryRange;

    public int level;

    public boolean omitsPageNumber() {
        return false;
    }
}
