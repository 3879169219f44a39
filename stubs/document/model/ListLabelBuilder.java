// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListLabelBuilder {
    public AbstractNode build(ListDefinition a0, int a1, boolean a2) {
        return null;
    }

    public ListLabelBuilder(ListDefinition a0) {
    }
}
