// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FlowInfo {
    public document.model.StyleBase.NodeValue next;

    public LayoutNodeBase previous;

    public Object rightToLeft;
}
