// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RevisionInfo {
    public ElementProps attributes;

    public Object author;

    public Object date;

    public RevisionInfo(CellAttributes a0, String a1, support.DateValue a2) {
    }
}
