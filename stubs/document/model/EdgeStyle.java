// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EdgeStyle {
    public Lozenge getLabelElement() {
        return null;
    }

    public PlotArea getOffset() {
        return null;
    }

    public String getValue() {
        return null;
    }

    public document.model.BlockList styles;
}
