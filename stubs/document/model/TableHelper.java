// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableHelper {
    public void applyStyle(StyleAttributes a0) {
    }

    public void flush() {
    }

    public Object resolveColor(Object a0, Object a1) {
        return null;
    }
}
