// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PageTree {
    public PageTree() {
    }

    public PageTree(document.model.StyleApplier a0) {
    }

    public Object kids;
}
