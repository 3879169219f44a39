// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FootnoteFlow {
    default PositionedShape locateFragment(LayoutBox a0, boolean a1) {
        return null;
    }
}
