// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldTable {
    public FieldTable(int[] a0) {
    }

    public app.io.NameRegistry registry;

    public BlockList styles;

    public Object tag;

    public void traverse(Document a0) {
    }
}
