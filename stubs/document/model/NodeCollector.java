// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeCollector {
    public NodeCollector(boolean a0, int[] a1) {
    }

    public java.util.ArrayList nodes;

    public void visit(Box a0) {
    }
}
