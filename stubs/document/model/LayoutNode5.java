// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutNode5 {
    public app.io.LayoutRecord.Children children;

    public int chOrder;

    public Object extensions;

    public Object key;

    public Object moveWith;

    public Object name;

    public Object styleLbl;
}
