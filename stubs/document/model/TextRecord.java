// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextRecord {
    public byte[] bytes;

    public boolean flagged;

    public LayoutState3 header;
}
