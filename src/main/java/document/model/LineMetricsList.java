/*
 * Indexed list of line metrics read in one of two modes: with secondary set, extents also weigh
 * the secondary height and bases come from the secondary base; otherwise the primary height serves
 * for both.
 */
package document.model;

import java.util.ArrayList;

public final class LineMetricsList {
    public ArrayList items;
    public boolean secondary;

    public final int getExtent(int index) {
        LineMetrics item = (LineMetrics) this.items.get(index);
        // With minHeight 10, height 12 and secondaryHeight 15, the extent is 15 in secondary mode
        // and 12 otherwise.
        return this.secondary ? Math.max(Math.max(item.minHeight, item.metrics.height), item.metrics.secondaryHeight) : Math.max(item.minHeight, item.metrics.height);
    }

    public final int getBase(int index) {
        LineMetrics item = (LineMetrics) this.items.get(index);
        return this.secondary ? item.metrics.secondaryBase : item.metrics.height;
    }

    public final LineMetrics getItem(int index) {
        return (LineMetrics) this.items.get(index);
    }
}
