// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class EdgeStyle {
    public String getValue() {
        return null;
    }

    public document.model.BlockList styles;
}
