// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CssValueList {
    public String add(CssLength a0) {
        return null;
    }

    public CssValueList(CssKeywordValue[] a0) {
    }
}
