/*
 * Lays out a column of bar panes for one chart series. The constructor reads spacing, the gap
 * between stacked children, and per-entry placement codes from the series node's properties.
 * updateSpan widens each point's leading, trailing and total extents, and layoutPositions measures
 * the children and then translates each one below the previous one. The three extent arrays share
 * one index per point and are sized once, from pointCount. Only node kind 19 feeds placements and
 * lengths, while kinds 1, 9, 10 and 19 can set the end offset.
 */
package document.model;

import app.io.AffineMatrix;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.TransformState;
import java.util.ArrayList;

/// Stacks its children vertically and keeps per-point extents.
public class BarLayout extends LayoutPane {
    public final int seriesCount;
    /**
     * Total extent per point, raised by updateSpan to at least leading plus trailing.
     */
    public final float[] lengths;
    public final float[] leadings;
    public final float[] trailings;
    public float spacing;
    /**
     * Vertical gap inserted between consecutive children in layoutPositions; no gap goes above the
     * first child.
     */
    public float endOffset;
    public int[] placements = null;

    public BarLayout(OdtTrackedChangesWriter model, TreeElement series, int pointCount) {
        super(model, series);
        this.seriesCount = pointCount;
        this.lengths = new float[pointCount];
        this.leadings = new float[pointCount];
        this.trailings = new float[pointCount];
        this.placements = new int[pointCount];
        // Each entry's type maps to a placement code (1 to 2, 2 to 1, 3 to 3, anything else to 0),
        // and every length gets the same integer property value.
        if (series.node.kind() == 19) {
            MathPropertiesHolder holder = (MathPropertiesHolder) series.node;
            int i = 0;
            while (i < holder.entries.items.size()) {
                switch (holder.entries.getEntry(i).type) {
                    case 1:
                        this.placements[i] = 2;
                        break;
                    case 2:
                        this.placements[i] = 1;
                        break;
                    case 3:
                        this.placements[i] = 3;
                        break;
                    default:
                        this.placements[i] = 0;
                        break;
                }
                this.lengths[i] = ((Integer) holder.get(15480)).intValue();
                i++;
            }
        }
        // Starts from half the style width and scales it by a mode property: width 10 gives 5,
        // mode 1 gives 7.5 and mode 2 gives 10. Mode 3 ignores the width, so a value of 200 gives
        // 200 / 20 / 2 = 5. Any other mode keeps the half width.
        float f = (float) (series.style.width() / 2.0);
        if (series.node.kind() == 19) {
            MathPropertiesHolder holder = (MathPropertiesHolder) series.node;
            switch (((Integer) holder.get(15490)).intValue()) {
                case 1:
                    f *= 1.5f;
                    break;
                case 2:
                    f *= 2.0f;
                    break;
                case 3:
                    f = (float) (((Integer) holder.get(15500)).intValue() / 20.0) / 2.0f;
                    break;
                case 4:
                    f = f * ((Integer) holder.get(15500)).intValue() / 2.0f;
                    break;
            }
        }
        this.spacing = f;
        // Kind 1 always uses mode 1, kinds 19 and 9 read mode and overlap from their properties,
        // and kind 10 uses mode 1 only when its property is 0 or 2; everything else keeps mode 0
        // and a zero offset.
        int mode = 0;
        float overlap = 0.0f;
        if (series.node.kind() == 1) {
            mode = 1;
        } else if (series.node.kind() == 19) {
            MathPropertiesHolder holder = (MathPropertiesHolder) series.node;
            mode = ((Integer) holder.get(15270)).intValue();
            overlap = (float) ((Integer) holder.get(15260)).intValue();
        } else if (series.node.kind() == 9) {
            ElementTypeNine element = (ElementTypeNine) series.node;
            mode = ((Integer) element.get(15270)).intValue();
            overlap = (float) ((Integer) element.get(15260)).intValue();
        } else if (series.node.kind() == 10) {
            PlotNode chart = (PlotNode) series.node;
            if (((Integer) chart.get(15460)).intValue() == 0 || ((Integer) chart.get(15460)).intValue() == 2) {
                mode = 1;
            }
        }
        float halfWidth = (float) (series.style.width() / 2.0);
        float offset = 0.0f;
        // With half width 5: mode 1 gives 2.5, mode 2 gives 5, and mode 3 with overlap 40 gives 1.
        // Mode 4 with overlap 4 gives (4 / 2 - 1) * 5 = 5, and mode 4 with zero overlap gives 0.
        switch (mode) {
            case 1:
                offset = halfWidth * 0.5f;
                break;
            case 2:
                offset = halfWidth;
                break;
            case 3:
                offset = (float) (overlap / 20.0) / 2.0f;
                break;
            case 4:
                offset = !BlockUtil.isZero(overlap) ? ((overlap / 2.0f) - 1.0f) * halfWidth : 0.0f;
                break;
        }
        this.endOffset = offset;
    }

    /**
     * A NaN toPoint splits fromPoint evenly, so fromPoint 10 makes both sides at least 5.
     * Otherwise trailing grows to toPoint and leading to the remainder, so from 10 to 3 gives
     * trailing 3 and leading 7. Values only grow, so repeated calls keep the largest extents seen
     * for point i.
     */
    public final void updateSpan(float fromPoint, float toPoint, int i) {
        boolean requiresEndBound = Float.isNaN(toPoint);
        float[] leadings = this.leadings;
        float[] trailings = this.trailings;
        if (requiresEndBound) {
            trailings[i] = Math.max(trailings[i], fromPoint / 2.0f);
            leadings[i] = Math.max(leadings[i], fromPoint / 2.0f);
        } else {
            trailings[i] = Math.max(trailings[i], toPoint);
            leadings[i] = Math.max(leadings[i], fromPoint - toPoint);
        }
        float[] widths = this.lengths;
        widths[i] = Math.max(widths[i], trailings[i] + leadings[i]);
    }

    /// Calls `measure()` on all children
    public void finalizeChildren() {
        // Every child must be a BarPane, or the cast throws ClassCastException.
        ArrayList<LayoutPane> children = this.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ((BarPane) children.get(i)).measure();
        }
    }

    @Override
    public final boolean hasFixedSize() {
        return false;
    }

    @Override
    public void measure() {
        // Every child runs measure() before any child runs completeMeasure(), so the two passes
        // never interleave.
        finalizeChildren();
        ArrayList<LayoutPane> children = this.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ((BarPane) children.get(i)).completeMeasure();
        }
    }

    /// Places the children below each other, separated by `endOffset`, and updates the
    /// bounds and baseline of this pane.
    @Override
    public void layoutPositions() {
        measure();
        // cXPos is replaced by the first child's right edge, so the pane's own right edge survives
        // only when there are no children.
        float cXPos = this.bounds.right;
        float cYPos = this.bounds.bottom;
        int i = 0;
        ArrayList<LayoutPane> children;
        while (true) {
            children = this.children;
            if (i >= children.size()) {
                break;
            }
            LayoutPane child = children.get(i);
            // The parent transform is copied into the child first, and then the child's matrix,
            // created if absent, is shifted down to its slot.
            this.transform.applyTo(child.transform);
            TransformState childTransform = child.transform;
            if (childTransform.matrix == null) {
                childTransform.matrix = new AffineMatrix();
            }
            // Example: starting from bottom 0 with endOffset 2 and children 10 and 20 tall, the
            // first child sits at 0 and the second at 12, and the pane's bottom becomes 32.
            float top = cYPos + (i > 0 ? this.endOffset : 0.0f);
            childTransform.matrix.translate(0.0f, top, 1);
            cYPos = top + child.bounds.bottom;
            cXPos = i > 0 ? Math.max(cXPos, child.bounds.right) : child.bounds.right;
            i++;
        }
        // The width ends up as the widest child's right edge.
        this.bounds = new Bounds2(this.bounds.left, this.bounds.top, cXPos, cYPos);
        refreshBounds();
        TreeElement element = this.treeElement;
        // Only kinds 19 and 9 set a baseline. Value 0 takes the first child's baseline. Value 1
        // keeps the last child's baseline-to-bottom distance, measured up from the new bottom.
        // Other values leave the baseline unchanged.
        if (element.node.kind() == 19 || element.node.kind() == 9) {
            switch (((Integer) element.node.get(15230)).intValue()) {
                case 0: {
                    this.baseline = children.get(0).getBaseline();
                    return;
                }
                case 1: {
                    LayoutPane last = children.get(children.size() - 1);
                    this.baseline = this.bounds.bottom - (last.bounds.bottom - last.getBaseline());
                    return;
                }
            }
        }
    }
}
