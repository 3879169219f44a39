// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SpecialChar extends ContainerNode {

    public SpecialChar(DocumentBase a0, char a1, ChartProperties a2) {
        super(a0, a2);
    }
}
