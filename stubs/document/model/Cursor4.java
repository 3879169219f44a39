// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Cursor4 extends Mark {
    public Cursor4(int a0) {
    }

    public char flags;

    public int start;

    public int version;
}
