/*
 * Chart renderer that sorts the table's series into start, end, inside and outside roles and then
 * draws them. It draws optional extra lines and bands when end and inside both exist, one vertical
 * bar per point between the start and outside series, and then each role's series with its labels.
 * Roles come from name tags first and from position second, and the chosen series stay in fields
 * that the border getters return.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.Declaration;
import app.io.LayoutRecord;
import app.io.ListUtil;

public final class ShapeLayout2 extends BaseRenderer
{
    /**
     * A series whose name is in one of these arrays takes that role whatever its position; each
     * points array holds itemLayout.getPoints for the series chosen for that role.
     */
    public String[] startTags;
    public String[] endTags;
    public String[] insideTags;
    public String[] outsideTags;
    public long[] startPoints;
    public long[] endPoints;
    public long[] insidePoints;
    public long[] outsidePoints;
    public float borderWidth;
    public DataSeries startBorder;
    public DataSeries endBorder;
    public DataSeries insideBorder;
    public DataSeries outsideBorder;
    public SeriesTable table;
    
    @Override
    public final ChartItem createItem(final int n, final SeriesPaint seriesPaint, final ItemSpec itemSpec, final LayoutContext2 layoutContext2) {
        return ItemFactory.create(true, true, n, seriesPaint, itemSpec.source, itemSpec.getLabels(), layoutContext2);
    }
    
    /**
     * n and n2 are packed points: x is the low 32 bits of n read as a float, and y comes from
     * ArrayUtils.getY. The bar is n3 wide and centred on that x; from (10, 50) to (10, 20) with
     * width 4 it gets left 8, top 50 and height -30.
     */
    public static void drawSegment(final long n, final long n2, final float n3, final BorderFormat borderFormat, final LayoutContext2 layoutContext2) {
        final float height = ArrayUtils.getY(n2) - ArrayUtils.getY(n);
        final float left = Float.intBitsToFloat((int)n) - n3 / 2.0f;
        final float top = ArrayUtils.getY(n);
        final Bounds2 bounds2 = new Bounds2(left, top, n3, height);
        PaintStyle paintStyle;
        // Segments running upwards use the negative paint, both paints are created lazily.
        if (height < 0.0f) {
            final PaintCache cache = layoutContext2.paintCache;
            if (cache.negativePaint == null) {
                final LayoutContext2 context = cache.context;
                final DownPaint paint = new DownPaint(context);
                paint.style = DownPaint.defaults.resolve(context.settings.theme);
                cache.negativePaint = paint;
            }
            paintStyle = cache.negativePaint;
        }
        else {
            final PaintCache cache = layoutContext2.paintCache;
            if (cache.positivePaint == null) {
                final LayoutContext2 context = cache.context;
                final UpPaint paint = new UpPaint(context);
                paint.style = UpPaint.defaults.resolve(context.settings.theme);
                cache.positivePaint = paint;
            }
            paintStyle = cache.positivePaint;
        }
        // With no border format a new default Style is used; otherwise the format supplies the
        // negative or positive style, matching the paint.
        final Style style = new Style();
        Style style2;
        if (borderFormat != null) {
            if (height < 0.0f) {
                style2 = borderFormat.getNegativeStyle();
            }
            else {
                style2 = borderFormat.getPositiveStyle();
            }
        }
        else {
            style2 = style;
        }
        final Declaration declaration = Declaration.create(bounds2);
        BoxMeasurer.applyStyle(declaration, style2, null, paintStyle, 0);
        final LayoutRecord layoutRecord = layoutContext2.getSlot(19);
        declaration.target = layoutRecord;
        ListUtil.add(layoutRecord.items, declaration);
    }
    
    /**
     * A null series draws nothing; otherwise its line is drawn from the given points and a label
     * placement for it is added.
     */
    public final void drawBorder(final LayoutContext2 layoutContext2, final long[] array, final DataSeries dataSeries) {
        if (dataSeries != null) {
            BoxMeasurer.drawSeries(array, 0, layoutContext2, dataSeries, false, true, true);
            this.addItem(LabelPlacement.create(this.chartData, dataSeries, array, null, null, null, null));
        }
    }
    
    @Override
    public final void drawSegments(final ItemLayout itemLayout, final LayoutContext2 layoutContext2) {
        this.getPlotArea().prepare(itemLayout, layoutContext2);
        final ChartContext table = this.table;
        // With four or more series the running counter is the position, so table order decides;
        // with fewer, each series' own index is used.
        final boolean b = table.getSeries().getCount() >= 4;
        int n = 0;
        for (final DataSeries dataSeries : (Iterable<DataSeries>)table.getSeries()) {
            int n2;
            if (b) {
                n2 = n;
            }
            else {
                n2 = dataSeries.index;
            }
            final boolean m1 = BlockUtil.contains(dataSeries.getName(), this.startTags);
            final String[] endTags = this.endTags;
            final boolean m2 = BlockUtil.contains(dataSeries.getName(), endTags);
            final String[] insideTags = this.insideTags;
            final boolean m3 = BlockUtil.contains(dataSeries.getName(), insideTags);
            final String[] outsideTags = this.outsideTags;
            final boolean m4 = BlockUtil.contains(dataSeries.getName(), outsideTags);
            // b2 is true when the name matches no tag array. A role by position (0 start, 1 end, 2
            // inside) is taken only by an untagged series while that role is still empty.
            // Everything else becomes outside, so a later series replaces an earlier outside one;
            // four untagged series get start, end, inside and outside.
            final boolean b2 = !m1 && !m2 && !m3 && !m4;
            if (!m1 && (n2 != 0 || this.startBorder != null || !b2)) {
                if (!m2 && (n2 != 1 || this.endBorder != null || !b2)) {
                    if (!m3 && (n2 != 2 || this.insideBorder != null || !b2)) {
                        this.outsideBorder = dataSeries;
                        this.outsidePoints = itemLayout.getPoints(dataSeries);
                    }
                    else {
                        this.insideBorder = dataSeries;
                        this.insidePoints = itemLayout.getPoints(dataSeries);
                    }
                }
                else {
                    this.endBorder = dataSeries;
                    this.endPoints = itemLayout.getPoints(dataSeries);
                }
            }
            else {
                this.startBorder = dataSeries;
                this.startPoints = itemLayout.getPoints(dataSeries);
            }
            ++n;
        }
        // When property 26 is absent, 0 is passed to toPixels in place of the BorderFormat width.
        this.borderWidth = itemLayout.toPixels(1, (table.getFormat().properties.get(26) == null) ? 0 : ((BorderFormat)table.getFormat().properties.get(26)).width, 0);
        if (this.endBorder != null && this.insideBorder != null) {
            if ((Boolean)table.getFormat().properties.get(5)) {
                this.drawExtraLines(itemLayout, layoutContext2);
            }
            final ChartContext owner = this.owner;
            if (owner.getChartType() == 2 || owner.getChartType() == 4) {
                this.drawBands(itemLayout, layoutContext2, false);
            }
        }
        // Bars need both start and outside to be assigned; each index up to the point count pairs
        // the two point arrays, so both must hold that many entries.
        for (int i = 0; i < table.getPointCount(); ++i) {
            if (this.startBorder != null && this.outsideBorder != null) {
                drawSegment(this.startPoints[i], this.outsidePoints[i], this.borderWidth, (BorderFormat)table.getFormat().properties.get(26), layoutContext2);
            }
        }
        // The series are drawn after the bars, in the order start, outside, end, inside, and
        // ShapeNode.finish runs last.
        this.drawBorder(layoutContext2, this.startPoints, this.startBorder);
        this.drawBorder(layoutContext2, this.outsidePoints, this.outsideBorder);
        this.drawBorder(layoutContext2, this.endPoints, this.endBorder);
        this.drawBorder(layoutContext2, this.insidePoints, this.insideBorder);
        ShapeNode.finish(table, itemLayout, layoutContext2);
    }
    
    /**
     * Returns the series that drawSegments last assigned to this role, or null if it has assigned
     * none.
     */
    @Override
    public final DataSeries getInsideBorder() {
        return this.insideBorder;
    }
    
    @Override
    public final DataSeries getEndBorder() {
        return this.endBorder;
    }
    
    public ShapeLayout2(final ChartContext chartContext) {
        super(chartContext);
    }
}
