// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeparatorNode extends document.model.Visitor.Current {
    public SeparatorNode(Document a0, int a1) {
    }
}
