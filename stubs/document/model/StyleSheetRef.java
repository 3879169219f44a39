// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleSheetRef extends RowGroup {
    public LayoutCounter get(int a0) {
        return null;
    }

    public LayoutCounter getCell(int a0) {
        return null;
    }
}
