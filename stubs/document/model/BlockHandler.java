// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockHandler extends ElementResult {
    public BlockHandler(Object a0, BlockNode a1, boolean a2) {
    }
}
