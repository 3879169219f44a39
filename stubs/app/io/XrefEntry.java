// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XrefEntry {
    public Object generation;

    public Object offset;

    public int type;

    public XrefEntry(int a0, int a1, int a2) {
    }
}
