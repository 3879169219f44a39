// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeriesNode extends CellLayout {
    public AbstractNode owner;

    public SeriesNode(ContainerBox a0) {
    }
}
