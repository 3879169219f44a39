// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChainedBox extends ContainerBox {
    public Object next;

    public PositionedShape getHead() {
        return null;
    }

    public void setHead(PositionedShape a0, boolean a1) {
    }
}
