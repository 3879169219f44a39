/*
 * Holds the parts of a layered table description and can look up a layer by name.
 */
package document.model;

import app.io.StringUtils;

public final class LayerLookup extends AbstractNode {
    public ListStyleRecord[] layers;
    public TableInfo tableInfo;
    public RowSpec[] headerRows;
    public RowSpec[] footerRows;
    public CellSpec[] cellStyles;
    public String titleText;
    public String descriptionText;

    public final ListStyleRecord findLayerByName(String name) {
        // A name without text returns null before the layers array is read. A real search needs
        // layers to be non-null.
        if (!StringUtils.hasText(name)) {
            return null;
        }
        for (ListStyleRecord layer : this.layers) {
            // Returns the first layer that matches, so when two layers share a name the later one
            // is never returned.
            if (StringUtils.sameText(layer.name, name)) {
                return layer;
            }
        }
        return null;
    }
}
