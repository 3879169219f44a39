// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Cursor2 extends LayoutBase {
    public int priority;

    public Cursor2(Object a0, Object a1) {
    }

    public Cursor2(Object a0, Object a1, boolean a2) {
    }
}
