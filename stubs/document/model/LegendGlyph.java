// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LegendGlyph {
    public Node3 copy() {
        return null;
    }

    public int level;
}
