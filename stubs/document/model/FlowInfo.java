// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FlowInfo {
    public InlineNode next;

    public InlineNode previous;

    public Object rightToLeft;
}
