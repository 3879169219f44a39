/*
 * A legend glyph of fixed width and height; copy carries over size, level and whatever
 * copyPropertiesTo transfers.
 */
package document.model;

public final class GridNode extends LegendGlyph {
    public final int width;
    public final int height;

    public GridNode(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final Node3 copy() {
        GridNode copy = new GridNode(this.width, this.height);
        copy.level = this.level;
        this.copyPropertiesTo(copy);
        return copy;
    }
}
