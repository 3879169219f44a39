// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OutlineEntry {
    public Object end;

    public Object endOffset;

    public Object fileName;

    public Object name;

    public Object start;

    public int startOffset;
}
