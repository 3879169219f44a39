// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextResult extends LayoutBase {
    public TextResult(Object a0, Object a1) {
    }

    public TextResult(Object a0, Object a1, boolean a2) {
    }
}
