// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BookmarkLayout extends AbstractNode {

    public BookmarkLayout(FormulaField a0, String a1) {
    }
}
