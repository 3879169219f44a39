/*
 * Lays the bars of a bar chart into a LayoutContext2 shape tree, either as flat 2D rectangles or
 * as 3D bodies built from front and back quads. render takes one of two routes. For stacked
 * groupings, each category keeps a running baseline that every series extends; otherwise all bars
 * start at the axis origin. Both routes hand each point to appendSimpleBar or appendBarSegment,
 * which size the bar with computeBarRect and barOffset, emit shapes and add a data label. The 3D
 * route caches one SeriesLayout per series index in entryCache, and for stacked charts the stack
 * tops in cachedPositions and the projected origin in baselinePos, which interpolateQuads reads
 * later. Positions travel as packed longs: x is the float held in the low 32 bits, and y is read
 * back through ArrayUtils.unpackY.
 */
package document.model;

import app.document.ShapeNode;
import app.io.Bounds2;
import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Child;
import app.io.Declaration;
import app.io.ListUtil;
import app.io.PackedLong;
import app.io.Path2;
import app.io.Path3;
import app.io.RayCast;
import app.io.StateFactory;
import app.io.floatBits;

public final class BarSeriesRenderer extends BaseRenderer {
    public ChartModel model;
    /**
     * Midpoint of the front and back projections of the axis origin; appendBarSegment sets it for
     * stacked groupings, and interpolateQuads uses it as the low reference.
     */
    public long baselinePos;
    /**
     * Holds one SeriesLayout per series index; appendBarSegment fills it lazily on the first bar
     * of each series.
     */
    public StateFactory entryCache;
    /**
     * Width of one bar, recomputed at the start of each render from the gap width, the overlap and
     * the number of bar slots per category.
     */
    public float barWidth;
    /**
     * Stack-top positions per category for the 3D stacked case. The array is only filled while it
     * is null, so it keeps the first values computed.
     */
    public long[] cachedPositions;

    @Override
    public final void render(ItemLayout ctx, LayoutContext2 out)
    {

        // push a new container slot for the bars

        out.push(out.getSlot(6));
        ChartModel c = model;

        // Groupings 1 and 2 stack series on top of each other within a category.
        if (c.getGrouping() == 1 || c.getGrouping() == 2)
        {
            // In 2D each series takes its own slot in a category; in 3D the stacked bars share a
            // single slot.
            var categories = !c.is3D() ? c.getSeriesCollection().getCount() : 1;
            barWidth = ctx.computeBarWidth(categories, c.getGapWidth(), c.getOverlap());
            // Two separate arrays are used: positive values stack up from baseTop and negative
            // ones from baseBottom. This way, mixed signs in one category grow apart from the same
            // start instead of eating into each other.
            long[] baseTop = fillBaselines(c, ctx);
            long[] baseBottom = fillBaselines(c, ctx);
            ctx.prepare();

            for(var i=0; i<c.getSeriesCollection().getCount(); ++i)
            {
                var s = c.getSeriesCollection().getAt(i);
                var ds = s;

                for (var x = 0; x < s.getPointCount(); ++x)
                {
                    var p1 = ds.getCategoryPositions().getPoint(x);
                    var p2 = ds.getValues().getPoint(x);
                    // The raw source point is checked as well as the category point. A missing
                    // value in either, or a category before the axis minimum, skips the entry and
                    // leaves its baseline unchanged.
                    var p3 = CacheState.pointAt(ds.getValues().source.points, x);

                    // ignore invalid entries, or entries below the category axis minimum
                    if (ContentPart2.isMissing(p1)
                            || ContentPart2.isMissing(p3)
                            || c.getCategoryAxis().getScale().getMin() > p1.getValue())
                        continue;

                    double base;
                    if (c.is3D())
                        base = Math.min(c.getValueAxis().getScale().getMax(), p2.getValue());
                    else base = p2.getValue();
                    long topPos = ctx.toPosition(p1.getValue(), base);

                    // use negative baseline with negative entries
                    var basePos = baseTop;
                    if (p2.getValue() < 0)
                        basePos = baseBottom;

                    if (c.is3D())
                        appendBarSegment(categories, x, 0, basePos[x], topPos, ds, ctx, out);
                    else appendSimpleBar(categories, x, basePos[x], topPos, ds, out);

                    // This bar's top becomes the start of the next series' bar in the same
                    // category, which is what stacks them.
                    basePos[x] = topPos;
                }
            }

        }
        else {
            // Bars sit side by side per category, except in a 3D chart with grouping 3, where all
            // series share one slot.
            var categories = !c.is3D() || c.getGrouping() != 3 ? c.getSeries().size() : 1;
            barWidth = ctx.computeBarWidth(categories, c.getGapWidth(), c.getOverlap());
            long zero = ctx.getOrigin();
            ctx.prepare();
            for(var i=0; i<c.getSeries().size(); ++i)
            {
                // Series are visited in the order getSeriesOrder gives, and i, not the series'
                // list position, is passed on as the series index for 3D rows.
                var s = c.getSeries().get(c.getSeriesOrder(i));
                var ds = (DataSeries) s;

                for (var x = 0; x < ds.getPointCount(); ++x)
                {
                    var p1 = ds.getCategoryValues().getPoint(x);
                    var p2 = ds.getValues().getPoint(x);

                    if (!c.is3D())
                    {
                        // In 2D, a value outside the value-axis range is dropped. The bar then
                        // collapses at the origin, so appendSimpleBar draws no shape but still
                        // adds a label.
                        if (p2 != null && BoxMeasurer.isOutOfRange(c.getValueAxis(), p2.getValue()))
                            p2 = null;
                    }

                    // ignore invalid entries
                    if (c.is3D() && p2 == null)
                        continue;

                    // position of upper section
                    long upperPos = zero;
                    // Without both points the top stays at the origin, which gives a zero-length
                    // bar.
                    if (p1 != null && p2 != null)
                        upperPos = ctx.toPosition(p1.getValue(), p2.getValue());

                    if (c.is3D())
                        appendBarSegment(c.getSeries().size(), x, i, zero, upperPos, ds, ctx, out);
                    else appendSimpleBar(c.getSeries().size(), x, zero, upperPos, ds, out);

                }
            }
        }

        // The bar container is closed before the child renderer and the decorations draw, so their
        // output goes into the parent container, not among the bars.
        out.pop();
        getChildRenderer().draw(ctx, out);
        ShapeNode.renderDecorations(c, ctx, out);
    }

    /**
     * Joins the matching edge of two rectangles into one four-point face. With isVertical these
     * are the edges at x (the left sides); otherwise they are the bottom edges.
     */
    public final QuadPoints buildUpperQuad(Bounds2 upper, Bounds2 lower)
    {
        if (isVertical())
            return new QuadPoints(ArrayUtils.pack(lower.x, lower.y), ArrayUtils.pack(lower.x, lower.getBottom()),
                ArrayUtils.pack(upper.x, upper.getBottom()), ArrayUtils.pack(upper.x, upper.y));

            return new QuadPoints(ArrayUtils.pack(upper.x, upper.getBottom()), ArrayUtils.pack(lower.x, lower.getBottom()),
                    ArrayUtils.pack(lower.getRight(), lower.getBottom()), ArrayUtils.pack(upper.getRight(), upper.getBottom()));

    }

    /**
     * Counterpart of buildUpperQuad on the opposite edge: the right sides when isVertical, the top
     * edges at y otherwise.
     */
    public final QuadPoints buildLowerQuad(Bounds2 upper, Bounds2 lower)
    {
        if (isVertical())
            return new QuadPoints(ArrayUtils.pack(lower.getRight(), lower.y), ArrayUtils.pack(lower.getRight(), lower.getBottom()),
                    ArrayUtils.pack(upper.getRight(), upper.getBottom()), ArrayUtils.pack(upper.getRight(), upper.y));

        return new QuadPoints(ArrayUtils.pack(upper.x, upper.y), ArrayUtils.pack(lower.x, lower.y),
                ArrayUtils.pack(lower.getRight(), lower.y), ArrayUtils.pack(upper.getRight(), upper.y));
    }

    /**
     * Returns a point centred on the bar's slot along the category axis, keeping pos's coordinate
     * along the value axis.
     */
    public final long labelPosition(int categories, int series, long pos)
    {
        var c = model;
        float offset = barOffset(c.getCategoryAxis().isReversed(), categories, series, c.getOverlap(), barWidth);

        float x;
        if (isVertical())
            x = Float.intBitsToFloat(((int) pos));
        else
        {
            float left = Float.intBitsToFloat(((int) pos));
            float cw = categories * barWidth;
            // Example with 3 bars of width 10, the middle one having offset 10: cw is 30, so x =
            // left - 15 + 10 + 5 = left, the category centre.
            x = left - cw / 2 + offset + barWidth / 2;
        }

        float y;
        if (isVertical())
        {
            float ctm = ArrayUtils.unpackY(pos);
            // Vertical bars mirror this along y by subtracting the offset; with the same numbers,
            // y = ctm + 15 - 10 - 10 + 5 = ctm.
            float tr = ctm + (categories * barWidth) / 2 - barWidth - offset + barWidth / 2;
            y = tr;
        }
        else y = ArrayUtils.unpackY(pos);

        return ArrayUtils.pack(x,y);
    }

    /**
     * The value axis gives one extent, from the baseline anchor to the top anchor, and barWidth
     * gives the other, shifted by the series offset within the category.
     */
    public final Bounds2 computeBarRect(int categories, int series, long baselineAnc, long topAnc)
    {
        var c = model;
        float offset = barOffset(c.getCategoryAxis().isReversed(), categories, series, c.getOverlap(), barWidth);

        float x;
        if (isVertical())
            x = Float.intBitsToFloat(((int) baselineAnc));
        else
            x = Float.intBitsToFloat(((int) topAnc)) - barWidth * categories / 2;

        float y;
        if (isVertical())
        {
            float ctm = ArrayUtils.unpackY(topAnc);
            float tr = ctm + (categories * barWidth) / 2 - barWidth;
            y = tr;
        }
        else y = ArrayUtils.unpackY(baselineAnc);

        if (!isVertical())
            x += offset;
        if (isVertical())
            y -= offset;

        // Extents are signed, not normalised; appendBarSegment reads a negative width or height as
        // a negative bar.
        float width = isVertical() ? Float.intBitsToFloat(((int) topAnc))
          - Float.intBitsToFloat(((int) baselineAnc)) : barWidth;
        float height = isVertical() ? barWidth :
                ArrayUtils.unpackY(baselineAnc) - ArrayUtils.unpackY(topAnc);

        // Non-vertical bars start at the top anchor's y, so a positive height spans from the top
        // down to the baseline.
        if (!isVertical())
            y = ArrayUtils.unpackY(topAnc);

        return new Bounds2(x, y, width, height);
    }

    /**
     * Draws an arc-based bar body and its end face. The body is a closed path of two 180-degree
     * arcs over the bounds of a and b, joined by a line; when either quad has flattened to a line,
     * it is their union rectangle instead. The end face is a second shape filled with the series
     * point format shaded by 50.
     */
    public final void fillQuadArea(QuadPoints lower, QuadPoints upper, SeriesLayout layout, int series)
    {
        Bounds2 a = lower.getBounds();
        Bounds2 b = upper.getBounds();

        Bounds2 display = b;

        boolean v = isVertical();
        Bounds2 overall = Bounds2.union(a, b);

        var ctx = layout.context;
        var s = layout.series;

        // Nothing is drawn for the body when the combined bounds have zero width or height.
        if (!BlockUtil.isZero(overall.width) && !BlockUtil.isZero(overall.height))
        {
            var dataRange = new Declaration();

            // A quad that has size but zero width or height has collapsed to a line. Arcs cannot
            // be fitted to it, so the else branch uses the union rectangle.
            var isAxisCrossing = !PackedLong.isEmpty(a.getSize())
                    && (BlockUtil.isZero(a.width)
                    || BlockUtil.isZero(a.height));

            var behindAxisCrossing = !PackedLong.isEmpty(b.getSize())
                    && (BlockUtil.isZero(b.width)
                    || BlockUtil.isZero(b.height));

            if (!isAxisCrossing && !behindAxisCrossing)
            {
                // The first arc starts at -90 with isVertical and at -180 otherwise; the second
                // arc starts half a turn later.
                float lowerAngle = v ? -90 : -180;
                float upperAngle = lowerAngle + 180;
                var path = new Path3(0);
                var start = new RayCast(a, lowerAngle, 180.0);
                var upperRange = new RayCast(b, upperAngle, 180.0);

                if (!PackedLong.isEmpty(start.size))
                    path.addArc(start);
                // An arc with empty size contributes its centre instead of an endpoint, so the
                // connecting line still has both ends.
                path.addLine(PackedLong.isEmpty(start.size) ? start.getCenter() : start.getEndPoint(),
                        PackedLong.isEmpty(upperRange.size) ? upperRange.getCenter() : upperRange.getStartPoint());
                if (!PackedLong.isEmpty(upperRange.size))
                    path.addArc(upperRange);
                path.closed = true;
                ListUtil.add(dataRange.geometry.paths, path);
            }
            else
            {
                ListUtil.add(dataRange.geometry.paths, Path3.rectangle(overall));
            }

            var paint = s.getPointFormat(series);
            var resources = ctx.margin;
            // The fill resolver is created once and stored on ctx.margin, so later calls reuse it.
            if (resources.fillResolver == null)
                resources.fillResolver = new FillResolver(resources.source, true);
            BoxMeasurer.applyFormat(dataRange, paint, resources.fillResolver, s.index);
            dataRange.fill = SeriesLayout.applyGradient(dataRange.fill, !v, overall);

            var bg = ctx.peek();
            dataRange.parent = bg;
            ListUtil.add(bg.children, dataRange);
        }

        // paint border for crossing bars
        var shrinkedRange = display;
        // When either quad is reversed (its first point before its fourth along x with isVertical,
        // or before its second along y otherwise), the end face is drawn over a instead of b.
        if (isVertical() ?
                (Float.intBitsToFloat(((int) lower.p1)) < Float.intBitsToFloat(((int) lower.p4)))
                        || (Float.intBitsToFloat(((int) upper.p1)) < Float.intBitsToFloat(((int) upper.p4))) :
                (ArrayUtils.unpackY(lower.p1) < ArrayUtils.unpackY(lower.p2)) || (ArrayUtils.unpackY(upper.p1) < ArrayUtils.unpackY(upper.p2)))
        {
            shrinkedRange = a;
        }

        if (!BlockUtil.isZero(shrinkedRange.width) && !BlockUtil.isZero(shrinkedRange.height))
        {
            var dataRange = new Declaration();
            var path = new Path3(0);
            path.addArc(new RayCast(shrinkedRange));
            ListUtil.add(dataRange.geometry.paths, path);
            var paint = s.getPointFormat(series);
            var resources = ctx.margin;
            if (resources.fillResolver == null)
                resources.fillResolver = new FillResolver(resources.source, true);
            BoxMeasurer.applyFormat(dataRange, paint, resources.fillResolver, s.index);
            dataRange.fill = SeriesLayout.applyShade(dataRange.fill, 50.0f);
            floatBits parent = ctx.peek();
            dataRange.parent = parent;
            ListUtil.add(parent.children, dataRange);
        }
    }

    /**
     * Returns one position per category, all equal, at the category-axis minimum and at the value
     * where bars start.
     */
    public static long[] fillBaselines(ChartModel model, ItemLayout out)
    {
        int s = model.getCategoryCount();
        long[] value = new long[s];
        double max = model.getValueAxis().getScale().getMax();
        double min = model.getValueAxis().getScale().getMin();

        // the baseline is zero when it lies inside the value range, else the nearest range end
        if (min < 0)
        {
            if (max > 0)
                max = 0;
        } else max = min;

        long position = out.toPosition(model.getCategoryAxis().getScale().getMin(), max);

        for(int i=0; i<s; ++i)
            value[i] = position;

        return value;
    }

    public final boolean isStacked()
    {
        return model.getGrouping() == 1
                || model.getGrouping() == 2;
    }

    public final boolean isVertical()
    {
        return model.getBarDirection() == 0;
    }

    /**
     * Rescales both quads by where each centre lies between a low and a high reference. Stacked
     * bars use baselinePos and the cached stack top at the series argument, which appendBarSegment
     * passes as the point index. Other bars use the two quad centres in an order set by yMin.
     */
    public final void interpolateQuads(int series, boolean yMin, QuadPoints a, QuadPoints b)
    {
        long posRef = isStacked() ? cachedPositions[series] :
                yMin ? b.center : a.center;
        long negRef = isStacked() ? baselinePos :
                yMin ? a.center : b.center;

        // Example along x: with negRef at 0 and posRef at 100, a centre at 25 gives 0.25. Without
        // stacking the ratios are simply 0 and 1: with yMin false b gets 0 and a gets 1, and with
        // yMin true the reverse. Equal references divide by zero and give NaN or infinity.
        float cTrans = isVertical() ? (Float.intBitsToFloat((int) b.center) - Float.intBitsToFloat((int) negRef)) / (Float.intBitsToFloat((int) posRef) - Float.intBitsToFloat((int) negRef)) :
                (ArrayUtils.unpackY(b.center) - ArrayUtils.unpackY(negRef)) / (ArrayUtils.unpackY(posRef) - ArrayUtils.unpackY(negRef));

        float dTrans = isVertical() ? (Float.intBitsToFloat((int) a.center) - Float.intBitsToFloat((int) negRef)) / (Float.intBitsToFloat((int) posRef) - Float.intBitsToFloat((int) negRef)) :
                (ArrayUtils.unpackY(a.center) - ArrayUtils.unpackY(negRef)) / (ArrayUtils.unpackY(posRef) - ArrayUtils.unpackY(negRef));

        b.applyRatio(cTrans);
        a.applyRatio(dTrans);
    }

    // offset of a series bar inside its category, scaled by the overlap percentage
    public static float barOffset(boolean yVert, int totalCategories, int currentSeries, int overlapRatio, float barWidth)
    {
        int barSign = yVert ? 1 : -1;

        float halfCategories = (totalCategories - 1) / 2.0f;
        float s = barSign * barWidth;
        float seriesOffset = currentSeries - halfCategories;
        float seriesBarPos = seriesOffset * s;
        // Example with 3 bars of width 10, overlap 50, not reversed. Series 0: seriesOffset -1,
        // seriesBarPos 10, offset 5, plus 0 gives 5. Series 2: -5 + 20 gives 15. So overlap pulls
        // the outer bars toward the middle, against the plain positions of 0 and 20.
        float offset = overlapRatio / 100.0f * seriesBarPos;

        if (yVert)
            offset += (totalCategories * barWidth) - (currentSeries + 1) * barWidth;
        else
            offset += currentSeries * barWidth;

        return offset;
    }

    /**
     * Builds three faces of a box-shaped bar from the two quads, passing 50, 25 and 100 to
     * createFace. The end face, side face and top face are appended to layout.context's current
     * container in that order, so the top face is the last child.
     */
    public final void addOutlines(QuadPoints a, QuadPoints b, SeriesLayout layout, int series)
    {
        long[] outerEdge = isVertical() ? new long[]{ a.p4, a.p1, b.p1, b.p4 } :
                new long[]{ a.p2, a.p1, b.p1, b.p2 };
        long[] innerEdge = isVertical() ? new long[]{ a.p3, a.p2, b.p2, b.p3 } :
                new long[]{ a.p3, a.p4, b.p4, b.p3 };
        long[] topEdge = isVertical() ? new long[]{ a.p2, a.p1, b.p1, b.p2 } :
                new long[]{ a.p3, a.p2, b.p2, b.p3 };
        // A reversed quad means the bar has crossed over, so the end face comes from a instead of
        // b.
        boolean topCrossing = (isVertical() ? Float.intBitsToFloat((int) a.p1) < Float.intBitsToFloat((int) a.p4) ||
                Float.intBitsToFloat((int) b.p1) < Float.intBitsToFloat((int) b.p4)
                : ArrayUtils.unpackY(a.p1) < ArrayUtils.unpackY(a.p2) || ArrayUtils.unpackY(b.p1) < ArrayUtils.unpackY(b.p2));
        long[] insideEdge = topCrossing ? new long[]{ a.p1, a.p2, a.p3, a.p4 } :
                new long[]{ b.p1, b.p2, b.p3, b.p4 };
        // Picks which side face is shown: the outer edges when the quads are reversed along the
        // other axis, the inner edges otherwise.
        boolean leftCrossing = isVertical() ? ArrayUtils.unpackY(a.p1) > ArrayUtils.unpackY(a.p4) ||
                ArrayUtils.unpackY(b.p1) > ArrayUtils.unpackY(b.p4)
                : Float.intBitsToFloat((int) a.p1) < Float.intBitsToFloat((int) a.p2) ||
                Float.intBitsToFloat((int) b.p1) < Float.intBitsToFloat((int) b.p2);

        floatBits backgroundGroup = layout.context.peek();
        Child bgBlock = layout.createFace(insideEdge, true, series, 50.0f);
        bgBlock.parent = backgroundGroup;
        ListUtil.add(backgroundGroup.children, bgBlock);

        var paint = layout.context.peek();
        Child sideFace = layout.createFace(leftCrossing ? outerEdge : innerEdge, false, series, 25.0f);
        sideFace.parent = paint;
        ListUtil.add(paint.children, sideFace);

        floatBits parent = layout.context.peek();
        Child border = layout.createFace(topEdge, false, series, 100.0f);
        border.parent = parent;
        ListUtil.add(parent.children, border);
    }

    /**
     * Draws one 2D bar rectangle unless its two anchors coincide along the value axis, then always
     * adds a label at the bar's slot centre.
     */
    public final void appendSimpleBar(int categories, int entry, long baselineAnc, long topAnc, DataSeries series, LayoutContext2 to)
    {
        var c = model;
        int index = c.getSeries().indexOf(series);
        var rect = computeBarRect(categories, index, baselineAnc, topAnc);

        // Compares x with isVertical and y otherwise, within 1e-10.
        boolean collapsed = isVertical() ? BlockUtil.approxEquals(Float.intBitsToFloat((int) baselineAnc),
                Float.intBitsToFloat((int) topAnc), 0.0000000001f):
                BlockUtil.approxEquals(ArrayUtils.unpackY(baselineAnc),
                        ArrayUtils.unpackY(topAnc), 0.0000000001f);

        if (!collapsed)
        {
            var background = to.peek();
            var decl = Declaration.ofRect(rect);
            var paint = series.getPointFormat(entry);
            BoxMeasurer.appendShape(decl, background, paint, to.margin.getFillResolver(), series.index);
        }

        long centerPos = labelPosition(categories, index, topAnc);
        var label = LabelPlacement.createLabel(chartContext, series, entry, rect, baselineAnc, topAnc, centerPos);
        addLabel(label);
    }

    /**
     * Draws one 3D bar. It gets or creates the series' SeriesLayout and maps the 2D rect through
     * the front and back transforms. It then opens a layer whose position among its siblings sets
     * paint order, builds the faces for the series shape, pops the layer and adds a label on the
     * front face.
     */
    public final void appendBarSegment(
            int categories,
            int entry,
            int series,
            long baselineAnc,
            long topAnc,
            DataSeries ds,
            ItemLayout ctx,
            LayoutContext2 to
    ) {
        // Grouping 0 keeps every series in row 0, side by side within the category. Other
        // groupings give each series its own row and a single slot, with group index 0.
        int row = model.getGrouping() == 0 ? 0 : series;
        categories = model.getGrouping() == 0 ? categories : 1;
        int groupIndex = model.getGrouping() == 0 ? model.getSeries().indexOf(ds) : 0;
        var paintSource = ds;

        // The SeriesLayout is cached by series index, so the row and property 10 given on first
        // creation apply to every later point of that series.
        var sl = (SeriesLayout) entryCache.get(paintSource.index);
        if (sl == null)
        {
            sl = new SeriesLayout(ctx, ds, to, row, (Integer) model.getProperties().values.get(10));
            entryCache.put(false, sl, paintSource.index);
        }

        var e = sl;

        Bounds2 rect = computeBarRect(categories, groupIndex, baselineAnc, topAnc);
        // untouched is the front face. original is the back face, produced by applying the back
        // transform to the front-transformed rect.
        Bounds2 untouched = e.frontTransform.transformRect(rect);
        Bounds2 original = e.backTransform.transformRect(untouched);

        boolean negative = isVertical() ? rect.width < 0 : rect.height < 0;

        // Stacked positive bars get a new slot. Grouping 3, and negative bars outside grouping 0,
        // are inserted as the first child of the current container. Otherwise the layer goes to
        // index (entry + 1) * groupIndex + entry (entry 2 of group 1 lands at 5), or into a new
        // slot when that index is past the end.
        if (isStacked() && !negative)
            to.addSlot(new Path2());
        else if (model.getGrouping() == 3 || (negative && model.getGrouping() != 0))
        {
            var newLayer = new Path2();
            if (to.peek().children.size() > 0)
            {
                var p1 = to.peek();
                newLayer.parent = p1;
                p1.children.add(0, newLayer);
                // The inserted layer is pushed by hand so that the to.pop() after the faces closes
                // it.
                to.stack.push(newLayer);
            }
            else {
                to.addSlot(newLayer);
            }

        }
        else
        {
            int winning = (entry + 1) * groupIndex + entry;

            var newLayer = new Path2();
            if (winning < to.peek().children.size())
            {
                var p1 = to.peek();
                newLayer.parent = p1;
                p1.children.add(winning, newLayer);
                to.stack.push(newLayer);
            }
            else {
                to.addSlot(newLayer);
            }
        }

        if (isStacked())
        {
            // Stack tops are computed on the first stacked call only. Grouping 1 uses 1 as every
            // category's top, and other groupings use the per-category totals; categories with a
            // missing point keep 0.
            if (cachedPositions == null)
            {
                var prestackedValues = BoxMeasurer.computeStackTotals(model);
                cachedPositions = new long[prestackedValues.length];
                var p = model.getSeriesCollection().getAt(0);

                for (var i = 0; i < prestackedValues.length; ++i)
                {
                    var catRef = p.getCategoryPositions().getPoint(i);

                    if (ContentPart2.isMissing(catRef))
                        continue;

                    double ref = model.getGrouping() == 1 ? 1 : prestackedValues[i];
                    long pos = e.frontTransform.transformPoint(ctx.toPosition(catRef.getValue(), ref));
                    var rect2 = e.backTransform.transformPoint(pos);
                    // Each cached top is the midpoint of the front and back projections of that
                    // point, derived the same way as baselinePos below.
                    cachedPositions[i] = ArrayUtils.pack((Float.intBitsToFloat(((int) pos))
                            + Float.intBitsToFloat(((int) rect2))) / 2,
                            ((ArrayUtils.unpackY(pos)
                                    + ArrayUtils.unpackY(rect2)) / 2));
                }
            }

            long posRef = e.frontTransform.transformPoint(ctx.getOrigin());
            long negRef = e.backTransform.transformPoint(posRef);
            baselinePos = ArrayUtils.pack((Float.intBitsToFloat(((int) posRef))
                    + Float.intBitsToFloat(((int) negRef))) / 2,
                    ((ArrayUtils.unpackY(posRef)
                            + ArrayUtils.unpackY(negRef)) / 2));
        }

        var k = ds.shape;

        // Shape 6 defers to the chart-wide shape stored in property 16.
        if (k == 6)
            k = (Integer) model.getProperties().values.get(16);

        // Shapes 4 and 5 draw box faces after interpolation, and 1 and 2 draw the arc-based body
        // after interpolation. Shape 3 draws the body without interpolation, and any other value
        // draws box faces without it.
        switch (k)
        {
            case 4:
            case 5:
                    var lower = buildLowerQuad(original, untouched);
                    var upper = buildUpperQuad(original, untouched);
                    interpolateQuads(entry, negative, lower, upper);
                    addOutlines(lower, upper, e, entry);
                break;
            case 2:
            case 1:
                lower = buildLowerQuad(original, untouched);
                upper = buildUpperQuad(original, untouched);
                interpolateQuads(entry, negative, lower, upper);
                fillQuadArea(lower, upper, e, entry);
                break;
            case 3:
                    lower = buildLowerQuad(original, untouched);
                    upper = buildUpperQuad(original, untouched);

                    fillQuadArea(lower, upper, e, entry);
                break;
            default:

                lower = buildLowerQuad(original, untouched);
                upper = buildUpperQuad(original, untouched);

                addOutlines(lower, upper, e, entry);

        }

        // Closes this bar's layer before the label is added.
        to.pop();

        // Label anchors go through the front transform so the label lines up with the front face.
        long centerPos = e.frontTransform.transformPoint(labelPosition(categories, groupIndex, topAnc));
        var label =  LabelPlacement.createLabel(chartContext, ds, entry, untouched, e.frontTransform.transformPoint(baselineAnc), e.frontTransform.transformPoint(topAnc), centerPos);

        addLabel(label);
    }

    public BarSeriesRenderer(ChartContext c)
    {
        super(c);
    }
}
