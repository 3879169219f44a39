// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Hyperlink {
    public Object anchorId;

    public int index;

    public Object relationship;
}
