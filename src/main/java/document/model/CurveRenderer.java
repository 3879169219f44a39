/*
 * Turns chart series into drawing paths for four chart kinds chosen by mode: 0 draws split series
 * through ChartLayout.drawSeries, 1 draws closed outlines, 2 draws lines with markers, connectors
 * and optional 3D faces, and any other value draws filled areas or stacked bands. paint dispatches
 * on mode, gets packed points per series from ItemLayout, and hands them to the static helpers
 * reduceKeyPoints, drawSegments, buildCurve and buildBand. A packed point carries x as float bits
 * in its low 32 bits, with y read through ArrayUtils.getY. Output paths attach to the LayoutRecord
 * on top of the LayoutContext2 stack, so every push of a slot has to be matched by a pop.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.Child;
import app.io.Declaration;
import app.io.Guard;
import app.io.LayoutRecord;
import app.io.ListUtil;
import app.io.LongBuffer;
import app.io.LongSegment;
import app.io.ParseStateHolder;
import app.io.Path2;
import app.io.Path3;
import app.io.Stream;
import java.util.ArrayList;

/**
 * Renders the series of its chart source. The mode fixed at construction picks the branch in both
 * createSegment and paint, and each branch casts the source to the context type it expects
 * (CurveChartContext, RadialGradient, LineChartContext or PointRangeSource), so mode and source
 * type must agree.
 */
public final class CurveRenderer extends BaseRenderer {
    public ChartContext source;
    /**
     * 0, 1 and 2 select the curve, closed-outline and line branches; any other value falls to the
     * range/area branch in paint and to the base segment in createSegment.
     */
    public final int mode;

    public CurveRenderer(final ChartContext source, final int mode) {
        super(source);
        this.mode = mode;
    }

    // Larger point index of the key point at {@code index} and the one after it, or -1 past the end.
    public static int peakAt(final int index, final ParseStateHolder keyPoints) {
        // With key points 0, 3 and 7, peakAt(1) is 7, peakAt(2) is 7 and peakAt(3) is -1.
        if (index > keyPoints.size - 1) {
            return -1;
        }
        final int key = keyPoints.keyAt(index);
        // The last key point has no successor, so its own point index is returned alone.
        if (index == keyPoints.size - 1) {
            return key;
        }
        return Math.max(key, keyPoints.keyAt(index + 1));
    }

    /**
     * Keeps the points worth drawing and maps each kept point's index to its packed value. The
     * first and last points are always entered. Interior points are measured against the last kept
     * point, not their neighbour, so a slow drift still yields a point once it adds up. Example
     * with one style and points 5000 apart by BlockUtil.distance: distances from point 0 are 5000,
     * 10000 and 15000, so point 3 is kept and measuring restarts there. points must hold at least
     * one element, since points[0] is read.
     */
    public static ParseStateHolder reduceKeyPoints(final long[] points, final SaveTextDelayTask saveTextDelayTask) {
        final ParseStateHolder keyPoints = new ParseStateHolder();
        DelayedViewTask lastStyle = saveTextDelayTask.styleAt(0);
        long lastPoint = points[0];
        keyPoints.put(0, lastPoint);
        final long endPoint = points[points.length - 1];
        keyPoints.put(points.length - 1, endPoint);
        // keep a point when its style changes or it lies far enough from the last kept one
        for (int i = 1; i < points.length; ++i) {
            final float distance = BlockUtil.distance(lastPoint, points[i]);
            final DelayedViewTask style = saveTextDelayTask.styleAt(i);
            // Styles are compared by identity, so distinct style objects count as a change even
            // when their contents match. The 12700 threshold is strict, so a point exactly that
            // far away is skipped.
            if (style != lastStyle || distance > 12700.0f) {
                keyPoints.put(i, points[i]);
                // The reference point and the reference style both move to the kept point, so the
                // next distance and style tests measure from here.
                lastPoint = points[i];
                lastStyle = style;
            }
        }
        return keyPoints;
    }

    /**
     * Builds one filled area path styled with the series' style at point 0 and its area glyphs.
     * With lowerPoints the outline walks the upper edge forward and the lower edge backward,
     * forming a band between them; without lowerPoints it drops from the first and last points
     * straight down to the baseline. Example: 3 upper and 3 lower points give p0, p1, p2, l2, l1,
     * l0; 3 points alone give b0, p0, p1, p2, b2, where each b has its point's x and the
     * baseline's y.
     */
    public static Path2 buildCurve(final long[] points, final long[] lowerPoints, final ItemLayout itemLayout, final LayoutContext2 layoutContext2, final SaveTextDelayTask saveTextDelayTask) {
        final Path2 path2 = new Path2();
        long[] outline;
        if (lowerPoints != null) {
            // upper edge followed by the lower edge in reverse order
            outline = new long[points.length + lowerPoints.length];
            System.arraycopy(points, 0, outline, 0, points.length);
            int next = points.length;
            // Reading lowerPoints from its end makes the outline turn back along the lower edge
            // instead of crossing over.
            for (int i = lowerPoints.length - 1; i >= 0; --i) {
                outline[next] = lowerPoints[i];
                ++next;
            }
        }
        else {
            // close the area down to the baseline at both ends
            final int length = points.length;
            // Two extra slots hold the baseline corners before and after the copied points, which
            // therefore start at index 1.
            outline = new long[length + 2];
            System.arraycopy(points, 0, outline, 1, points.length);
            final long baseline = itemLayout.baseline();
            // x comes from the low 32 bits of the packed point read as float bits; y comes from
            // the baseline.
            outline[0] = ArrayUtils.pack(Float.intBitsToFloat((int)points[0]), ArrayUtils.getY(baseline));
            outline[length + 1] = ArrayUtils.pack(Float.intBitsToFloat((int)points[points.length - 1]), ArrayUtils.getY(baseline));
        }
        ChartLayout.applyStyle(Declaration.ofOutline(outline, false, true), path2, saveTextDelayTask.styleAt(0), layoutContext2.margin.areaGlyphs(), saveTextDelayTask.index);
        return path2;
    }

    /**
     * Strokes a polyline or Bézier curve through the reduced key points and attaches the resulting
     * Path2 to the record on top of the layoutContext2 stack. With singleStyle, one path is drawn
     * with the series default style. Otherwise the line is cut into runs, and each run gets the
     * style of its points, straight or smoothed depending on smooth and the series' smoothed flag.
     * Callers push the target slot first. With fewer than two points nothing is drawn and nothing
     * is attached.
     */
    public static void drawSegments(final long[] points, final boolean closed, final LayoutContext2 layoutContext2, final SaveTextDelayTask saveTextDelayTask, final boolean singleStyle, final boolean smooth) {
        if (points.length <= 1) {
            return;
        }
        final Path2 path2 = new Path2();
        if (singleStyle) {
            // Only the packed values are copied out; the point indexes are dropped because a
            // single style covers the whole path.
            final ParseStateHolder keyPoints = reduceKeyPoints(points, saveTextDelayTask);
            final long[] reduced = new long[keyPoints.size];
            for (int i = 0; i < keyPoints.size; ++i) {
                reduced[i] = (Long)keyPoints.valueAt(i);
            }
            final Declaration declaration = new Declaration();
            Path3 path3;
            // Either the smooth argument or the series' own smoothed flag switches to a Bézier
            // path built by EdgeRouter.toBezier.
            if (!smooth && !saveTextDelayTask.smoothed) {
                path3 = Path3.fromPoints(reduced, closed, false);
            }
            else {
                final LongBuffer curve = new LongBuffer(EdgeRouter.toBezier(reduced, false), true);
                path3 = new Path3(0);
                // The path is marked unfilled, so only its line is styled.
                path3.filled = false;
                path3.addPoints(curve);
            }
            ListUtil.append(declaration.guard.paths, path3);
            // This branch uses the series default style rather than per-point styles, and the area
            // glyph set, while the multi-style branches use lineGlyphs.
            ChartLayout.applyStyle(declaration, path2, saveTextDelayTask.defaultStyle(), layoutContext2.margin.areaGlyphs(), saveTextDelayTask.index);
        }
        else {
            final ParseStateHolder keyPoints2 = reduceKeyPoints(points, saveTextDelayTask);
            DelayedViewTask style = null;
            if (!smooth && !saveTextDelayTask.smoothed) {
                final LongBuffer list = new LongBuffer();
                int j = 0;
                while (j < keyPoints2.size) {
                    // The style for key j comes from peakAt, the larger point index of key j and
                    // key j+1, so it is the style of the point that ends the segment starting at
                    // j.
                    final DelayedViewTask nextStyle = saveTextDelayTask.styleAt(peakAt(j, keyPoints2));
                    if (j == 0) {
                        style = nextStyle;
                    }
                    final long point = (Long)keyPoints2.valueAt(j);
                    list.add(point);
                    // flush the run when the style changes or the last point is reached
                    if ((nextStyle != style || j == keyPoints2.size - 1) && j > 0) {
                        final Guard guard = new Guard(0);
                        final ArrayList paths = guard.paths;
                        final Path3 path3 = new Path3(0);
                        path3.filled = false;
                        final LongSegment segment = new LongSegment(list, true);
                        ListUtil.append(path3.parts, segment);
                        ListUtil.append(paths, path3);
                        final Declaration declaration2 = new Declaration(guard, null);
                        // The run is drawn with style, which still holds the finished run's style
                        // because it is only updated after the flush.
                        ChartLayout.applyStyle(declaration2, path2, style, layoutContext2.margin.lineGlyphs(), saveTextDelayTask.index);
                        final Stream stream = declaration2.stream;
                        if (stream != null) {
                            stream.kind = 1;
                        }
                        // The flushing point is put back as the start of the next run, so
                        // consecutive runs join without a gap.
                        list.clear();
                        list.add(point);
                    }
                    ++j;
                    style = nextStyle;
                }
            }
            else {
                final long[] reduced = new long[keyPoints2.size];
                for (int k = 0; k < keyPoints2.size; ++k) {
                    reduced[k] = (Long)keyPoints2.valueAt(k);
                }
                // The whole reduced line is smoothed before it is cut into runs, so the curve
                // keeps one shape across style changes.
                final long[] curve = EdgeRouter.toBezier(reduced, false);
                final LongBuffer longBuffer = new LongBuffer();
                final GlyphSetSource glyphs = layoutContext2.margin.lineGlyphs();
                // keyIndex advances once per cubic piece, pairing piece n with key point n for the
                // style and custom-point tests.
                int keyIndex = 0;
                int next;
                // each cubic piece spans four control points and shares its first one with the previous piece
                for (int start = 0; start < curve.length - 3; start = next) {
                    next = start + 3;
                    final long[] piece = { curve[start], curve[start + 1], curve[start + 2], curve[next] };
                    // When the buffer already holds a piece, its last point is dropped because the
                    // new piece starts with that same point. Example: after the first piece the
                    // buffer holds c0..c3; the second removes c3 and inserts c3..c6, leaving 7
                    // points.
                    int size = longBuffer.size;
                    if (size > 0) {
                        size--;
                        longBuffer.removeAt(size);
                    }
                    longBuffer.insert(longBuffer.size, 4, piece);
                    // pointIndex is the larger point index of key keyIndex and the key after it;
                    // it serves both the custom test and the run's style.
                    final int pointIndex = peakAt(keyIndex, keyPoints2);
                    final boolean custom = saveTextDelayTask.customPoints.contains(pointIndex);
                    ++keyIndex;
                    final int nextPointIndex = peakAt(keyIndex, keyPoints2);
                    // peakAt returns -1 past the last key point, and the > 0 test keeps that value
                    // out of the customPoints lookup; it also skips point index 0.
                    final boolean nextCustom = nextPointIndex > 0 && saveTextDelayTask.customPoints.contains(nextPointIndex);
                    // The buffered pieces are drawn as one run when either end of this piece is in
                    // customPoints, or when this piece starts at curve.length - 4. Otherwise
                    // pieces keep accumulating and take the style of the piece that finally
                    // flushes them.
                    if (custom || nextCustom || start == curve.length - 4) {
                        final Declaration declaration3 = new Declaration();
                        final DelayedViewTask pieceStyle = saveTextDelayTask.styleAt(pointIndex);
                        final ArrayList paths = declaration3.guard.paths;
                        final Path3 path3 = new Path3(0);
                        path3.filled = false;
                        path3.addPoints(longBuffer);
                        ListUtil.append(paths, path3);
                        ChartLayout.applyStyle(declaration3, path2, pieceStyle, glyphs, saveTextDelayTask.index);
                        // After a flush the buffer is empty, so the next piece is inserted whole,
                        // without removing a shared point.
                        longBuffer.clear();
                    }
                }
            }
        }
        // Clipping is set only when bounds are non-empty; otherwise the path is left unclipped.
        if (!layoutContext2.bounds.isEmpty()) {
            path2.clip = Guard.from(layoutContext2.bounds);
        }
        // The path joins whatever record is on top of the stack, so the caller's push decides the
        // layer; both the parent link and the child entry are set.
        final LayoutRecord record = layoutContext2.peek();
        path2.parent = record;
        ListUtil.append(record.children, path2);
    }

    // Midpoints between each point and the baseline.
    public static long[] smoothValues(final ItemLayout itemLayout, final long[] points) {
        final long baseline = itemLayout.baseline();
        final long[] result = new long[points.length];
        for (int i = 0; i < points.length; ++i) {
            result[i] = ArrayUtils.pack(Float.intBitsToFloat((int)points[i]), (ArrayUtils.getY(baseline) + ArrayUtils.getY(points[i])) / 2.0f);
        }
        return result;
    }

    @Override
    public Segment createSegment(final int index, final DelayedViewTask delayedViewTask, final SegmentSpec segmentSpec, final LayoutContext2 layoutContext2) {
        switch (this.mode) {
            default: {
                return super.createSegment(index, delayedViewTask, segmentSpec, layoutContext2);
            }
            case 2: {
                final LineChartContext source = (LineChartContext)this.source;
                Segment segment;
                if (source.is3d()) {
                    segment = EdgeRouter.blockSegment(index, delayedViewTask, segmentSpec.anchor, segmentSpec.length(), layoutContext2);
                }
                else {
                    // Option 24 supplies the second lineSegment flag and is read as a Boolean.
                    segment = EdgeRouter.lineSegment(true, (boolean)source.getOptions().values.get(24), index, delayedViewTask, segmentSpec.anchor, segmentSpec.length(), layoutContext2);
                }
                return segment;
            }
            case 1: {
                if ((Integer)((RadialGradient)this.source).getOptions().values.get(32) == 0) {
                    return super.createSegment(index, delayedViewTask, segmentSpec, layoutContext2);
                }
                // Option 32 is non-zero here, so the flag is true only for value 1 and false for
                // any other non-zero value.
                return EdgeRouter.lineSegment(true, (Integer)((RadialGradient)this.source).getOptions().values.get(32) == 1, index, delayedViewTask, segmentSpec.anchor, segmentSpec.length(), layoutContext2);
            }
            case 0: {
                return EdgeRouter.lineSegment(true, ((CurveChartContext)this.source).isFilled(), index, delayedViewTask, segmentSpec.anchor, segmentSpec.length(), layoutContext2);
            }
        }
    }

    @Override
    public final void paint(final ItemLayout itemLayout, final LayoutContext2 layoutContext2) {
        switch (this.mode) {
            case 0: {
                final CurveChartContext curveChart = (CurveChartContext)this.source;
                for (final SaveTextDelayTask saveTextDelayTask : (Iterable<SaveTextDelayTask>)curveChart.getSeries()) {
                    // Series with no values or a negative layout order are skipped entirely,
                    // labels included.
                    if (!saveTextDelayTask.getValues().isEmpty() && saveTextDelayTask.getValues().getFormat().getLayout().order >= 0) {
                        this.overlay().draw(itemLayout, layoutContext2);
                        final long[] points = itemLayout.points(saveTextDelayTask);
                        // offset carries the index of each part's first point within the whole
                        // series. Example: parts of 4 and 3 points are drawn with offsets 0 and 4.
                        final ArrayList parts = ChartLayout.split(points, itemLayout.breaks(saveTextDelayTask));
                        final boolean filled = curveChart.isFilled();
                        final int lineKind = (Integer)curveChart.getOptions().values.get(33);
                        // Markers are drawn unless option 33 is 2 or 3.
                        final boolean withMarkers = lineKind != 2 && lineKind != 3;
                        final int size = parts.size();
                        int offset = 0;
                        for (int k = 0; k < size; ++k) {
                            final long[] part = (long[])parts.get(k);
                            ChartLayout.drawSeries(part, offset, layoutContext2, saveTextDelayTask, false, filled, withMarkers);
                            offset += part.length;
                        }
                        // Labels use the full point array rather than the parts.
                        addLabels(LabelPlacement.create(this.node, saveTextDelayTask, points, null, null, null, null));
                    }
                }
                ShapeNode.complete(curveChart, itemLayout, layoutContext2);
                return;
            }
            case 1: {
                for (final SaveTextDelayTask saveTextDelayTask2 : (Iterable<SaveTextDelayTask>)((RadialGradient)this.source).getSeries()) {
                    final long[] points = itemLayout.points(saveTextDelayTask2);
                    final int length = points.length;
                    final int closedLength = length + 1;
                    final long[] closedPoints = new long[closedLength];
                    System.arraycopy(points, 0, closedPoints, 0, points.length);
                    // repeat the first point to close the outline
                    closedPoints[length] = closedPoints[0];
                    // When option 32 is 0, the outline is drawn as one closed single-style path in
                    // slot 2; the push and pop bracket it so that drawSegments attaches to that
                    // slot.
                    if ((Integer)((RadialGradient)this.source).getOptions().values.get(32) == 0) {
                        layoutContext2.push(layoutContext2.getSlot(2));
                        drawSegments(closedPoints, true, layoutContext2, saveTextDelayTask2, true, saveTextDelayTask2.smoothed);
                        layoutContext2.pop();
                    }
                    else {
                        final int pointCount = points.length;
                        final int[] breaks = itemLayout.breaks(saveTextDelayTask2);
                        // Only a break array with more than one entry is drawn here; otherwise the
                        // series gets labels but no line.
                        if (breaks.length > 1) {
                            // a break that wraps around also covers the repeated first point
                            final boolean wraps = breaks[breaks.length - 2] + breaks[breaks.length - 1] == pointCount && breaks[0] == 0;
                            breaks[breaks.length - 1] += (wraps ? 1 : 0);
                            final ArrayList parts = ChartLayout.split(closedPoints, breaks);
                            // Option 32 is non-zero within this branch, so first is false, and
                            // second is true only when the option is 1.
                            final boolean first = ((Integer)((RadialGradient)this.source).getOptions().values.get(32)).intValue() == 0;
                            final boolean second = ((Integer)((RadialGradient)this.source).getOptions().values.get(32)).intValue() == 1;
                            final int size = parts.size();
                            int offset = 0;
                            for (int k = 0; k < size; ++k) {
                                final long[] part = (long[])parts.get(k);
                                ChartLayout.drawSeries(part, offset, layoutContext2, saveTextDelayTask2, first, second, true);
                                offset += part.length;
                            }
                        }
                    }
                    final ShapeNode node = this.node;
                    final long baseline = itemLayout.baseline();
                    // Each closed point, including the repeated first one, is paired with the same
                    // baseline for label placement.
                    final long[] baselines = new long[closedLength];
                    for (int k = 0; k < closedLength; ++k) {
                        baselines[k] = baseline;
                    }
                    addLabels(LabelPlacement.create(node, saveTextDelayTask2, closedPoints, baselines, null, null, null));
                }
                return;
            }
            case 2: {
                // In line mode the overlay is drawn once, before the series loop.
                this.overlay().draw(itemLayout, layoutContext2);
                final LineChartContext lineChartContext = (LineChartContext)this.source;
                for (int i = 0; i < lineChartContext.getSeriesList().size(); ++i) {
                    // Series are visited through orderAt(i), so drawing order follows that mapping
                    // rather than list order; i itself is passed to SeriesLayout as the series
                    // position.
                    final SaveTextDelayTask saveTextDelayTask = (SaveTextDelayTask)lineChartContext.getSeriesList().get(lineChartContext.orderAt(i));
                    final long[] points = itemLayout.points(saveTextDelayTask);
                    if (lineChartContext.is3d()) {
                        final SeriesLayout seriesLayout = new SeriesLayout(itemLayout, saveTextDelayTask, layoutContext2, i, (int)lineChartContext.getOptions().values.get(10));
                        final Path2 path2 = new Path2();
                        // The 3D path is inserted at the front of slot 8's children rather than
                        // appended, so it comes before anything already there.
                        final LayoutRecord record = layoutContext2.getSlot(8);
                        path2.parent = record;
                        record.children.add(0, path2);
                        final long[] projected = seriesLayout.project(points);
                        final long[] offsets = seriesLayout.offset(projected);
                        final float[] shades = SeriesLayout.shades(points);
                        // One face is built per segment between neighbouring points, so n points
                        // give n - 1 faces. Each face uses two projected points and their offset
                        // counterparts and is shaded by shades[j].
                        for (int j = 0; j < points.length - 1; ++j) {
                            final Child face = seriesLayout.face(new long[] { offsets[j], projected[j], projected[j + 1], offsets[j + 1] }, false, j, shades[j]);
                            face.parent = path2;
                            ListUtil.append(path2.children, face);
                        }
                        // Option 5 adds a baseline into the same 3D path, using the baseline
                        // transformed by the series layout.
                        if ((boolean)lineChartContext.getOptions().values.get(5)) {
                            final long baseline = itemLayout.baseline();
                            final long baselineValue = seriesLayout.transform.apply(baseline);
                            appendBaseline(seriesLayout.project(points), baselineValue, layoutContext2, path2);
                        }
                        // Labels use the projected points, so they follow the 3D drawing.
                        final long[] labelPoints = seriesLayout.project(points);
                        addLabels(LabelPlacement.create(this.node, saveTextDelayTask, labelPoints, null, null, null, null));
                    }
                    else {
                        // Slot 16 stays pushed for this series' lines, markers and labels and is
                        // popped at the end of the branch.
                        layoutContext2.push(layoutContext2.getSlot(16));
                        final int[] breaks = itemLayout.breaks(saveTextDelayTask);
                        final boolean smooth = (boolean)lineChartContext.getOptions().values.get(25) || saveTextDelayTask.smoothed;
                        final ArrayList parts = ChartLayout.split(points, breaks);
                        for (int size = parts.size(), k = 0; k < size; ++k) {
                            // Each part is drawn in multi-style mode, so style changes within a
                            // series split it into runs.
                            drawSegments((long[])parts.get(k), false, layoutContext2, saveTextDelayTask, false, smooth);
                        }
                        final LayoutRecord markerLayer = ChartLayout.markerLayer(saveTextDelayTask, layoutContext2);
                        final boolean hasMarkerSize = saveTextDelayTask.defaultStyle().getMarker().properties.store.keys.contains(1);
                        // Without a marker size set, one is derived as width*2+3 when a line or
                        // theme width is known, and set on the default style only while the
                        // markers are built. It is removed afterwards, so the stored style is
                        // unchanged. For a 2-unit line that is 7. Sizes outside 2..72 throw before
                        // anything is set.
                        if (!hasMarkerSize) {
                            // derive a temporary marker size from the line width
                            final ShapeStyle lineStyle = saveTextDelayTask.defaultStyle().getLine().getShapeStyle();
                            double width;
                            // A width set on the series line style wins. Otherwise the width comes
                            // from the theme stream for this series index, divided by 12700, or is
                            // NaN when no theme style exists.
                            if (lineStyle != null && lineStyle.hasValue(0)) {
                                width = lineStyle.getWidth();
                            }
                            else {
                                final GlyphSetSource glyphs = layoutContext2.margin.lineGlyphs();
                                final int seriesIndex = saveTextDelayTask.index;
                                ShapeStyle themeStyle;
                                Stream stream;
                                if (glyphs.owner.theme != null && (themeStyle = glyphs.styleFor(seriesIndex)) != null) {
                                    // The scratch object receives this series' key before resolve
                                    // reads it, so the order of these two calls matters.
                                    glyphs.scratch().key = glyphs.keyFor(seriesIndex);
                                    stream = themeStyle.resolve(glyphs.scratch(), false);
                                }
                                else {
                                    stream = null;
                                }
                                width = stream != null ? stream.width / 12700.0 : Double.NaN;
                            }
                            // A NaN width leaves the marker size unset.
                            if (!Double.isNaN(width)) {
                                final MarkerFormat marker = saveTextDelayTask.defaultStyle().getMarker();
                                // Example: a width of 1.5 gives (int)6.0 = 6, and the cast
                                // truncates, so 1.6 gives (int)6.2 = 6. A width of 34.9 gives 72,
                                // while 35 gives 73 and throws.
                                final int markerSize = (int)(width * 2.0 + 3.0);
                                if (markerSize < 2 || markerSize > 72) {
                                    throw new IllegalArgumentException("Marker size has to be in range from 2 to 72.");
                                }
                                marker.properties.set(1, markerSize);
                            }
                        }
                        // Markers are built only for points whose category and value both exist,
                        // lie inside both axes, are visible and fall within the context's visible
                        // area. Each point takes its marker from the style found through the
                        // category's index in the series.
                        for (int l = 0; l < points.length; ++l) {
                            final ValueBase category = saveTextDelayTask.pointAt(l);
                            if (!ValueBase.isMissing(category)) {
                                final ValueBase value = saveTextDelayTask.getValues().get(category.index);
                                if (!ValueBase.isMissing(value)) {
                                    if (!ChartLayout.isOutside(lineChartContext.categoryAxis(), category.value())) {
                                        if (!ChartLayout.isOutside(lineChartContext.valueAxis(), value.value())) {
                                            if (value.isVisible()) {
                                                final DelayedViewTask pointStyle = saveTextDelayTask.styleAt(saveTextDelayTask.indexOf(category));
                                                final long point = points[l];
                                                final MarkerFormat marker = pointStyle.getMarker();
                                                final int seriesIndex = saveTextDelayTask.index;
                                                if (layoutContext2.isVisible(point)) {
                                                    final Child markerShape = EdgeRouter.marker(point, marker, seriesIndex, 0.0f, layoutContext2);
                                                    if (markerShape != null) {
                                                        markerShape.parent = markerLayer;
                                                        ListUtil.append(markerLayer.children, markerShape);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!hasMarkerSize) {
                            saveTextDelayTask.defaultStyle().getMarker().properties.store.remove(1);
                        }
                        addLabels(LabelPlacement.create(this.node, saveTextDelayTask, points, null, null, null, null));
                        layoutContext2.pop();
                    }
                }
                // The baseline and grid lines are drawn once after all series, not per series.
                if ((boolean)lineChartContext.getOptions().values.get(5)) {
                    this.drawBaseline(itemLayout, layoutContext2);
                }
                if ((boolean)lineChartContext.getOptions().values.get(7)) {
                    final ChartContext chart = this.chart;
                    // Grid lines are drawn only for chart kinds 2 and 4, read from the parent
                    // chart rather than from the line context.
                    if (chart.getKind() == 2 || chart.getKind() == 4) {
                        this.drawGridLines(itemLayout, layoutContext2, false);
                    }
                }
                // Connectors need a visible connector, a 2D chart and at least two series. They
                // link the first and last series only, not the series between them.
                if (lineChartContext.getConnector() != null && lineChartContext.getConnector().visible && !lineChartContext.is3d() && lineChartContext.getSeries().getCount() > 1) {
                    // connect the first and the last series point by point
                    final SaveTextDelayTask firstSeries = lineChartContext.getSeries().get(0);
                    final SaveTextDelayTask lastSeries = lineChartContext.getSeries().get(lineChartContext.getSeries().getCount() - 1);
                    final float width = itemLayout.toLength(1, lineChartContext.getConnector().width, 0);
                    // The loop runs over the first series' point count and reads the last series
                    // at the same n, so the last series must have at least that many categories
                    // and values. A pair is skipped when any of its four entries is missing.
                    for (int n = 0; n < firstSeries.pointCount(); ++n) {
                        final ValueBase firstCategory = firstSeries.getCategories().get(n);
                        final ValueBase firstValue = firstSeries.getValues().get(n);
                        final ValueBase lastCategory = lastSeries.getCategories().get(n);
                        final ValueBase lastValue = lastSeries.getValues().get(n);
                        if (!ValueBase.isMissing(firstCategory) && !ValueBase.isMissing(firstValue) && !ValueBase.isMissing(lastCategory)) {
                            if (!ValueBase.isMissing(lastValue)) {
                                ShapeLayout2.drawConnector(itemLayout.toPoint(firstCategory.value(), firstValue.value()), itemLayout.toPoint(lastCategory.value(), lastValue.value()), width, lineChartContext.getConnector(), layoutContext2);
                            }
                        }
                    }
                }
                ShapeNode.complete(lineChartContext, itemLayout, layoutContext2);
                return;
            }
            default: {
                // Slot 5 stays pushed for all range and band output and is popped before the
                // baseline and overlay are drawn.
                layoutContext2.push(layoutContext2.getSlot(5));
                final PointRangeSource rangeSource = (PointRangeSource)this.source;
                final int rangeKind = (Integer)rangeSource.getOptions().values.get(12);
                // Option 12 values 1 and 2 take the stacked branch, where each series forms a band
                // over the previous one; every other value draws each series as its own area down
                // to the baseline.
                if (rangeKind != 1 && rangeKind != 2) {
                    for (int i = 0; i < rangeSource.getSeriesList().size(); ++i) {
                        final SaveTextDelayTask saveTextDelayTask = (SaveTextDelayTask)rangeSource.getSeriesList().get(rangeSource.orderAt(i));
                        final long[] points = itemLayout.points(saveTextDelayTask);
                        if (rangeSource.is3d()) {
                            final long baseline = itemLayout.baseline();
                            // At most one crossing can be added between each pair of neighbours,
                            // so n points need at most 2n - 1 slots: 5 points give 9.
                            int capacity;
                            if (points.length == 0) {
                                capacity = 0;
                            }
                            else {
                                capacity = points.length * 2 - 1;
                            }
                            // split the values into the parts above and below the baseline
                            final LongBuffer upper = new LongBuffer(capacity);
                            final LongBuffer lower = new LongBuffer(capacity);
                            for (int k = 0; k < points.length; ++k) {
                                final long point = points[k];
                                // upper keeps points whose y is at or below the baseline y and
                                // clamps the rest onto the baseline; lower does the opposite, so
                                // together they split the curve at the baseline.
                                final long upperPoint = ArrayUtils.getY(point) > ArrayUtils.getY(baseline)
                                        ? ArrayUtils.pack(Float.intBitsToFloat((int)point), ArrayUtils.getY(baseline)) : point;
                                final long lowerPoint = ArrayUtils.getY(point) < ArrayUtils.getY(baseline)
                                        ? ArrayUtils.pack(Float.intBitsToFloat((int)point), ArrayUtils.getY(baseline)) : point;
                                upper.add(upperPoint);
                                lower.add(lowerPoint);
                                if (k < points.length - 1) {
                                    final long nextPoint = points[k + 1];
                                    // Only a strict change of side adds a crossing; a point lying
                                    // exactly on the baseline adds none.
                                    if (ArrayUtils.getY(point) > ArrayUtils.getY(baseline) && ArrayUtils.getY(nextPoint) < ArrayUtils.getY(baseline)
                                            || ArrayUtils.getY(point) < ArrayUtils.getY(baseline) && ArrayUtils.getY(nextPoint) > ArrayUtils.getY(baseline)) {
                                        // add the point where the segment crosses the baseline
                                        final float x0 = Float.intBitsToFloat((int)point);
                                        final float x1 = Float.intBitsToFloat((int)nextPoint);
                                        // The crossing x solves the line through the two points at
                                        // the baseline y b: (y1*x0 - x1*y0 - (x0 - x1)*b) / (y1 -
                                        // y0). Example: from (0, 0) to (10, 10) with baseline 5
                                        // this gives 50 / 10 = 5.
                                        final float cross = ArrayUtils.getY(nextPoint) * x0 - x1 * ArrayUtils.getY(point);
                                        final float baselineY = ArrayUtils.getY(baseline);
                                        final long crossing = ArrayUtils.pack((cross - (x0 - x1) * baselineY)
                                                / -(ArrayUtils.getY(point) - ArrayUtils.getY(nextPoint)), ArrayUtils.getY(baseline));
                                        // The crossing goes into both lists, so upper and lower
                                        // keep equal lengths, which buildBand relies on when it
                                        // walks them by the same index.
                                        upper.add(crossing);
                                        lower.add(crossing);
                                    }
                                }
                            }
                            final Child band = buildBand(itemLayout, upper.toArray(), lower.toArray(), i, layoutContext2, saveTextDelayTask);
                            final LayoutRecord record = layoutContext2.peek();
                            band.parent = record;
                            // Each 3D band goes to the front of the record's children, so later
                            // series come before earlier ones in that list.
                            record.children.add(0, band);
                        }
                        else {
                            final ArrayList parts = ChartLayout.split(points, itemLayout.breaks(saveTextDelayTask));
                            final int size = parts.size();
                            int k = 0;
                            while (k < size) {
                                final Object part = parts.get(k);
                                k++;
                                // Each part becomes its own area closed down to the baseline.
                                final Child curve = buildCurve((long[])part, null, itemLayout, layoutContext2, saveTextDelayTask);
                                final LayoutRecord record = layoutContext2.peek();
                                curve.parent = record;
                                ListUtil.append(record.children, curve);
                            }
                            // Labels sit halfway between each point and the baseline, with the
                            // points themselves passed as a further argument.
                            final long[] midpoints = smoothValues(itemLayout, points);
                            addLabels(LabelPlacement.create(this.node, saveTextDelayTask, midpoints, null, points, null, null));
                        }
                    }
                }
                else {
                    // Option 6 of the value axis format gives the y value that bands start from
                    // before any series has been drawn.
                    final double axisValue = (Double)rangeSource.valueAxis().format.values.get(6);
                    final SaveTextDelayTask firstSeries = rangeSource.getSeries().get(0);
                    // Categories come from the first series only, with missing ones dropped; every
                    // later series is read at these categories' indexes.
                    final ArrayList categoryList = new ArrayList<>();
                    for (int i = 0; i < firstSeries.pointCount(); ++i) {
                        final ValueBase category = firstSeries.getCategories().get(i);
                        if (!ValueBase.isMissing(category)) {
                            ListUtil.append(categoryList, category);
                        }
                    }
                    final ValueBase[] categories = (ValueBase[])categoryList.toArray(new ValueBase[0]);
                    // upper edge of the previous series, which is the lower edge of the next one
                    final long[] previous = new long[categories.length];
                    for (final SaveTextDelayTask saveTextDelayTask : (Iterable<SaveTextDelayTask>)rangeSource.getSeries()) {
                        // Only series with layout kind 2 and a non-zero format count contribute. A
                        // skipped series leaves previous untouched, so the next band stacks on the
                        // last drawn one.
                        if (saveTextDelayTask.getValues().getFormat().getLayout().kind == 2 && saveTextDelayTask.getValues().getFormat().count() != 0) {
                            final int length = categories.length;
                            final long[] current = new long[length];
                            final long[] midpoints = new long[categories.length];
                            final ValueBase[] values = new ValueBase[categories.length];
                            for (int i = 0; i < categories.length; ++i) {
                                final ValueBase category = categories[i];
                                // An unset entry starts at the category's point at axisValue, so
                                // the first band rises from that line.
                                if (ArrayUtils.same(previous[i], 0L)) {
                                    previous[i] = itemLayout.toPoint(category.value(), axisValue);
                                }
                                final ValueBase value = saveTextDelayTask.getValues().get(category.index);
                                values[i] = value;
                                final double x = category.value();
                                double y;
                                // A missing value places this series' edge at axisValue for that
                                // category.
                                if (ValueBase.isMissing(value)) {
                                    y = axisValue;
                                }
                                else {
                                    y = value.value();
                                }
                                // The value is placed as given, not added to the previous edge;
                                // the band spans from the previous series' edge to this one.
                                current[i] = itemLayout.toPoint(x, y);
                                final float previousX = Float.intBitsToFloat((int)previous[i]);
                                final float currentY = ArrayUtils.getY(current[i]);
                                // Label midpoints take x from the previous edge and y halfway
                                // between the two edges: edges at y 400 and 200 give 300.
                                midpoints[i] = ArrayUtils.pack(previousX, (ArrayUtils.getY(previous[i]) + currentY) / 2.0f);
                            }
                            if (rangeSource.is3d()) {
                                final Child band = buildBand(itemLayout, current, previous, 0, layoutContext2, saveTextDelayTask);
                                // When the first current y is smaller than the first previous y,
                                // the band is appended at the end of the children; otherwise it
                                // goes to the front.
                                if (ArrayUtils.getY(current[0]) < ArrayUtils.getY(previous[0])) {
                                    final LayoutRecord record = layoutContext2.peek();
                                    band.parent = record;
                                    ListUtil.append(record.children, band);
                                }
                                else {
                                    final LayoutRecord record = layoutContext2.peek();
                                    band.parent = record;
                                    record.children.add(0, band);
                                }
                            }
                            else {
                                final Child curve = buildCurve(current, previous, itemLayout, layoutContext2, saveTextDelayTask);
                                final LayoutRecord record = layoutContext2.peek();
                                curve.parent = record;
                                ListUtil.append(record.children, curve);
                                // Labels are added only in this 2D branch; 3D bands get theirs
                                // from buildBand.
                                addLabels(LabelPlacement.create(this.node, saveTextDelayTask, midpoints, null, current, categories, values));
                            }
                            // The current edge becomes the lower edge for the next qualifying
                            // series.
                            System.arraycopy(current, 0, previous, 0, length);
                        }
                    }
                }
                layoutContext2.pop();
                if ((boolean)rangeSource.getOptions().values.get(5)) {
                    this.drawBaseline(itemLayout, layoutContext2);
                }
                this.overlay().draw(itemLayout, layoutContext2);
                ShapeNode.complete(rangeSource, itemLayout, layoutContext2);
                return;
            }
        }
    }

    /**
     * Builds a 3D band between two edges as a Path2 of faces. Both edges are projected by a
     * SeriesLayout at position n with option 10, offset, and joined segment by segment.
     * lowerPoints must hold at least as many points as upperPoints, because the loop walks the
     * lower arrays by the upper length; the callers pass edges of equal length. Labels are also
     * added at midpoints between the projected upper edge and the baseline.
     */
    public Path2 buildBand(final ItemLayout itemLayout, final long[] upperPoints, final long[] lowerPoints, final int n, final LayoutContext2 layoutContext2, final SaveTextDelayTask saveTextDelayTask) {
        final PointRangeSource pointRangeSource = (PointRangeSource)this.source;
        final SeriesLayout seriesLayout = new SeriesLayout(itemLayout, saveTextDelayTask, layoutContext2, n, (int)pointRangeSource.getOptions().values.get(10));
        final long[] interpolateValues = seriesLayout.project(upperPoints);
        final long[] offsets = seriesLayout.offset(interpolateValues);
        final long[] interpolateValues2 = seriesLayout.project(lowerPoints);
        final long[] offsets2 = seriesLayout.offset(interpolateValues2);
        final float[] shades = SeriesLayout.shades(upperPoints);
        final float[] shades2 = SeriesLayout.shades(interpolateValues2);
        final Path2 path2 = new Path2();
        // Each segment adds four faces in this order: lower, upper, one end face and one side
        // face. n upper points therefore give 4(n - 1) faces, so 3 points give 8.
        for (int i = 0; i < upperPoints.length - 1; ++i) {
            final QuadPoints quadPoints = new QuadPoints(offsets[i], interpolateValues[i], interpolateValues[i + 1], offsets[i + 1]);
            final QuadPoints quadPoints2 = new QuadPoints(offsets2[i], interpolateValues2[i], interpolateValues2[i + 1], offsets2[i + 1]);
            final long[] front = { quadPoints.p2, quadPoints.p1, quadPoints2.p1, quadPoints2.p2 };
            final long[] back = { quadPoints.p3, quadPoints.p4, quadPoints2.p4, quadPoints2.p3 };
            final long[] side = { quadPoints.p3, quadPoints.p2, quadPoints2.p2, quadPoints2.p3 };
            final Child lowerFace = seriesLayout.face(new long[] { quadPoints2.p1, quadPoints2.p2, quadPoints2.p3, quadPoints2.p4 }, true, saveTextDelayTask.index, shades2[i]);
            lowerFace.parent = path2;
            ListUtil.append(path2.children, lowerFace);
            final Child upperFace = seriesLayout.face(new long[] { quadPoints.p1, quadPoints.p2, quadPoints.p3, quadPoints.p4 }, true, saveTextDelayTask.index, shades[i]);
            upperFace.parent = path2;
            ListUtil.append(path2.children, upperFace);
            // The end face is front or back depending on whether the lower quad's p1 lies left of
            // its p2 in x; the end face is shaded 25 and the side face 100.
            final Child frontFace = seriesLayout.face((Float.intBitsToFloat((int)quadPoints2.p1) < Float.intBitsToFloat((int)quadPoints2.p2)) ? front : back, false, saveTextDelayTask.index, 25.0f);
            frontFace.parent = path2;
            ListUtil.append(path2.children, frontFace);
            final Child sideFace = seriesLayout.face(side, false, saveTextDelayTask.index, 100.0f);
            sideFace.parent = path2;
            ListUtil.append(path2.children, sideFace);
        }
        // Option 5 draws the baseline into this band's path, transformed by the same series
        // layout.
        if ((boolean)pointRangeSource.getOptions().values.get(5)) {
            final long baseline = itemLayout.baseline();
            appendBaseline(interpolateValues, seriesLayout.transform.apply(baseline), layoutContext2, path2);
        }
        // Labels go through k, which forwards them to addLabels.
        k(LabelPlacement.create(this.node, saveTextDelayTask, smoothValues(itemLayout, interpolateValues), null, interpolateValues, null, null));
        return path2;
    }

    private void k(final Object labels) {
        addLabels(labels);
    }
}
