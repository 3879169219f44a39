// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LabelItem {
    public boolean active;

    public Object column;

    public int hash;

    public Object name;

    public String text;

    public byte[] uniqueTag;
}
