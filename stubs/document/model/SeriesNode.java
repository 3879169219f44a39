// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeriesNode extends CellLayout {
    public Block owner;

    public SeriesNode(ContainerBox a0) {
    }
}
