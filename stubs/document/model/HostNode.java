// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HostNode {
    public static class CellInfo {
        public Object style;
    }

    public ContainerBox container;

    public document.model.HostNode.CellInfo getCellInfo() {
        return null;
    }

    public boolean isRtl() {
        return false;
    }
}
