// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StatusResult extends AbstractNode {
    public StatusResult(Object a0, int a1) {
    }
}
