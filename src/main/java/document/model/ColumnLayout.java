/*
 * Column layout box for a paired bar layout that treats a single column, and the first two of
 * several columns, specially. layoutColumns measures each pane, reports its span (width 0 when
 * there is only one column) and places it, then widens the layout's target width or replaces its
 * two padding values from the measured widths. computeOffset and getAlignment read those values
 * afterward.
 */
package document.model;

public final class ColumnLayout extends ColumnLayoutBox
{

    public ColumnLayout(RecordStream stream, BarLayout layout, TreeElement element) { super(stream, layout, element); }

    @Override public final float computeOffset(int index, LayoutPane column)
    {
        if (columns.size() == 1)
        {
            final float ml = ((PairedBarLayout) layout).padding[0];
            final float mr = ((PairedBarLayout) layout).padding[1];

            // Centers a single column in the padded space, clamped at 0; padding 30 and 20 with
            // width 40 gives (50 - 40) / 2 = 5.
            return Math.max(0, (ml + mr - column.metrics.width) / 2);
        }

        return super.computeOffset(index, column);
    }

    @Override public final int getAlignment(int column)
    {
        if (columns.size() == 1 || column >= 2)
            return super.getAlignment(column);

        // With several columns, column 0 gets alignment 3 and column 1 gets 2.
        if (column == 0)
            return 3;
        else
            return 2;
    }

    @Override public final void layoutColumns()
    {
        for (int i = 0; i < columns.size(); i++)
        {
            final LayoutPane pane = columns.get(i);
            pane.measure();

            this.layout.updateSpan(columns.size() == 1 ? 0 : pane.metrics.width, pane.span, i);
            placeColumn(pane);
        }

        // A single series leaves target width and padding unchanged.
        if (((PairedBarLayout) layout).seriesCount == 1)
            return;

        if (columns.size() == 1)
            ((PairedBarLayout) layout).targetWidth = Math.max(((PairedBarLayout) layout).targetWidth, columns.get(0).metrics.width);
        else
        {
            final float aw = columns.get(0).metrics.width;
            final float bw = columns.get(1).metrics.width;

            // Padding is replaced only when the two widths together at least match the current
            // padding total.
            if (aw + bw < ((PairedBarLayout) layout).padding[0] + ((PairedBarLayout) layout).padding[1])
                return;

            ((PairedBarLayout) layout).padding[0] = aw;
            ((PairedBarLayout) layout).padding[1] = bw;
        }
    }
}
