// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BlockBase {
    public int baseOffset;

    public BlockBase(app.io.RawSource a0) {
    }

    public void readBlock(app.io.RawSource a0, int a1, int a2) {
    }
}
