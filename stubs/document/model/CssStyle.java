// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssStyle {
    public String add(CssDeclaration a0) {
        return null;
    }

    public void addAll(Object a0) {
    }

    public int getCount() {
        return 0;
    }

    public Object toCss() {
        return null;
    }
}
