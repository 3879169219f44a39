/*
 * Exports a table cell layout as a shape. It resolves the cell's borders and shading from the
 * owning page properties, and it caches the cell's bounds. getBounds delegates to ensureCache,
 * which computes bounds from the source layout only when the cache is null or empty. finish writes
 * the cell's boxes and child layouts between begin and end, but only when mode is 1 or 4.
 * resolveBorder is static and works from a layout and a side index rather than from an instance.
 */
package document.model;

import app.io.Bounds2;

public final class GlyphNode extends ShapeExporter {
    public int mode;
    public Bounds2 cache;

    public GlyphNode(Context source) {
        super(source);
    }

    /**
     * Resolves the border for one side of the layout's cell; a non-null override is returned as is.
     */
    public static BorderStyle2 resolveBorder(TableCellLayout layout, int side, BorderStyle2 override) {
        FlowBlock cell = (FlowBlock) layout.node;
        // A non-null override skips every lookup below, but the cast above still runs first.
        if (override != null) return override;

        BorderSet page = ((PageProperties) cell.owner).getBorderSet();
        BorderProperties props;

        // Any side other than 0 or 3 takes its border directly from the owning page's border set.
        if (side != 3 && side != 0) {
            props = page.sides[side];
            return FormulaUtil.toBorderStyle(props);
        }

        BorderSet tbl = ((PageProperties) ((FlowBlock) layout.node).owner).getBorderSet();
        // This flag feeds only the side 0 edge test below.
        boolean firstTable = layout.getFlag(23554).isSet();

        if (side != 0 && side != 3) {
            props = tbl.sides[side];
        } else {
            int slotIndex = ((FlowBlock) layout.node).slotIndex();
            boolean atRowEdge;

            // For side 3, the slots 2 and 3 count as edge slots. An edge slot that is not at the
            // row edge (last column and unmerged) gets NONE.
            if (side == 3) {
                atRowEdge = ((TableRow) layout.getRow()).isLastColumn() && !((TableRow) layout.getRow()).isMerged();
                boolean isEdge = (slotIndex == 2) || (slotIndex == 3);

                if (atRowEdge || !isEdge) {
                    if (isEdge) {
                        // This follows previousSibling links to the head of the chain and uses
                        // that block's owner's border for this side.
                        FlowBlock last = (FlowBlock) layout.node;
                        while (last.previousSibling != null) last = last.previousSibling;
                        props = ((PageProperties) last.owner).getBorderSet().sides[side];
                    } else {
                        props = ((PageProperties) ((FlowBlock) layout.node).owner).getBorderSet().sides[side];
                    }
                } else {
                    props = BorderProperties.NONE;
                }
            } else {
                // For side 0, the edge slots are 1 and 2. The cell counts as at the row edge when
                // it is in the first column or the flag is clear.
                atRowEdge = ((TableRow) layout.getRow()).isFirstColumn() || !firstTable;
                boolean isEdge = (slotIndex == 2) || (slotIndex == 1);

                if (atRowEdge || !isEdge) {
                    if (isEdge) {
                        // This follows nextSibling links to the tail of the chain.
                        FlowBlock last = (FlowBlock) layout.node;
                        while (last.nextSibling != null) last = last.nextSibling;
                        props = ((PageProperties) last.owner).getBorderSet().sides[side];
                    } else {
                        props = ((PageProperties) ((FlowBlock) layout.node).owner).getBorderSet().sides[side];
                    }
                } else {
                    props = BorderProperties.NONE;
                }
            }

            // An inside border is replaced from the parent line's owner. At the row edge the same
            // side is used; otherwise slot 4 is used. For example, side 3 in slot 0 with atRowEdge
            // false reads tableBorders.sides[4].
            if (props.isInside) {
                TableCellProperties row = (TableCellProperties) ((LayoutLine) ((FlowBlock) layout.node).parent).owner;
                BorderSet tableBorders = row.getBorders();
                int borderSide = atRowEdge ? side : 4;
                props = tableBorders.sides[borderSide];
            }
        }

        return FormulaUtil.toBorderStyle(props);
    }

    @Override
    public final Bounds2 getBounds() {
        return this.ensureCache();
    }

    @Override
    public final void finish(LayoutWriter w) {
        TableCellLayout layout = (TableCellLayout) this.source;
        layout.isHidden();

        w.begin(this);

        // When mode is anything other than 1 or 4, only the begin and end markers are written.
        if (this.isModeSet()) {
            ShapeExporter.writeBoxes(w, layout.chain);
            ShapeExporter.writeLayouts(w, layout.getChildMap(false));
        }

        w.end(this);
    }

    public final StyleAttributes getMetrics() {
        FlowBlock cell = (FlowBlock) ((TableCellLayout) this.source).node;
        PageProperties props = (PageProperties) cell.owner;
        Shading shading = props.getShading();

        StyleAttributes attrs = new StyleAttributes();
        attrs.setFontA(shading.fontA);
        attrs.setFontB(shading.fontB);
        attrs.setValue(shading.value);
        return attrs;
    }

    public final boolean isModeSet() {
        int m = this.mode;
        return m == 1 || m == 4;
    }

    /**
     * Later calls return the same object until the cache becomes empty.
     */
    public final Bounds2 ensureCache() {
        // Bounds are computed once, on the first call that finds the cache null or empty.
        if (this.cache == null || this.cache.isEmpty()) {
            this.cache = ChartPluginBase.computeBounds((TableCellLayout) this.source);
        }
        return this.cache;
    }
}
