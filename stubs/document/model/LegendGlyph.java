// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LegendGlyph extends Node3 {
    public Node3 copy() {
        return null;
    }

    public void copyPropertiesTo(Node3 a0) {
    }

    public int level;
}
