/*
 * Lays out and draws a 3-D chart whose series sit one behind another in depth, each segment
 * shifted by an offset (dx, dy) taken from the view rotations. updateScale computes the step for
 * each segment and, through computeOffsets, those offsets. shiftX and shiftY add or remove the
 * total depth from the plot margins, so the layout methods remove the depth, rescale, then add it
 * back. The drawing methods project scale values to packed points (x as float bits in the low 32
 * bits, y read with NumberUtil.unpackY) and move them with translation matrices built from dx and
 * dy. The full-depth matrix and the widest label width are cached on first use.
 */
package document.model;

import app.io.BlockUtil;
import app.io.Bounds2;
import app.io.Child;
import app.io.Declaration;
import app.io.ListUtil;
import app.io.Matrix2;
import document.core.NumberUtil;
import app.io.PackedLong;
import app.io.Path2;
import app.io.Stream;

public class PolarSeriesRenderer extends BaseRenderer2 {
    /**
     * Horizontal depth offset for one segment, set by computeOffsets; its sign decides whether
     * depth space is reserved on the right or on the left.
     */
    public float dx;

    /**
     * Vertical depth offset for one segment; matrices translate by -dy, so a positive value moves
     * drawing upward.
     */
    public float dy;

    /**
     * Length of one category or segment along the scaled side, set by updateScale.
     */
    public float step;

    /**
     * Full-depth translation; getTransform builds it only while it is null.
     */
    public Matrix2 matrix;

    /**
     * True once getMaxLabelWidth has measured every series label; cachedMax holds that width.
     */
    public boolean cached;

    public float cachedMax;

    /**
     * clampScale is the factor computeOffsets used to shrink the depth; adjustLayout falls back to
     * 1 when no clamp happened.
     */
    public boolean clamped;
    public float clampScale;

    public PolarSeriesRenderer(LayoutContext ctx,
                               ChartContext dataChart,
                               LayoutContext2 canvas,
                               Bounds2 bounds,
                               boolean fixed) {
        super(ctx,dataChart,canvas,bounds,fixed);
        // Styles are loaded only when the view is not drawn with right angles.
        if (!this.getView3D().rightAngles) {
            this.context.styles.load();
        }
    }

    /**
     * The view's X rotation is used as the sweep; a negative value suppresses tick marks and
     * labels.
     */
    public int getSweep() {
        return this.getView3D().rotX;
    }

    /**
     * With no axis the count is 1; otherwise it is the number of series, which may be zero.
     */
    public int getSegmentCount() {
        if (this.getSeries() == null) {
            return 1;
        }
        return this.chart.getSeriesList().getCount();
    }

    /**
     * Translates by the depth of all segments; for example dx 4, dy 3 and 5 segments give a
     * translation of (20, -15).
     */
    public final Matrix2 getTransform() {
        if (this.matrix == null) {
            this.matrix = new Matrix2();
            this.matrix.setTranslate(this.dx * (float)this.getSegmentCount(), this.dy * (float)this.getSegmentCount() * -1.0f);
        }
        return this.matrix;
    }

    public final PortBox getSeries() {
        return ((AxisOwner)this.chart).getAxis();
    }

    public void updateScale() {
        // Uses the height unless flipped; a flipped, fixed-size, single-group chart uses at least
        // 1.3 times the height, so width 100 and height 90 give 117.
        float scale = !this.flipped ? this.getHeight() : (this.fixedSize && this.isSingleSeries() ? Math.max(this.getWidth(), this.getHeight() * 1.3f) : this.getWidth());
        // Divides by the segment count for a single group and by the group count otherwise; for
        // example 117 over 3 segments gives a step of 39.
        this.step = scale / (float)(this.isSingleSeries() ? this.getSegmentCount() : this.chart.getGroupCount());
        // The depth computed from step and the depth percent feeds computeOffsets, which sets dx
        // and dy.
        this.computeOffsets(BoxMeasurer.computeDepth(this.chart, this.step, this.getView3D().depthPercent));
    }

    public void adjustOverlap() {
        // Runs only when the other axis' scaling ratio is not close to 1.
        if (!BlockUtil.isClose(this.toBox.getScaling().getRatio(), 1.0f)) {
            if (this.getSeries() == null || this.getSegmentCount() == 0) {
                return;
            }
            // Removes the old depth margins, rescales with the new step, then reapplies them so
            // the margins match the new offsets.
            this.shiftX(-1.0f);
            this.shiftY(-1.0f);
            this.updateScale();
            this.shiftX(1.0f);
            this.shiftY(1.0f);
            // A single group is centred by splitting the unused width t evenly; width 120 and step
            // 40 move left and right by 40.
            if (this.isSingleSeries()) {
                float t = this.getWidth() - this.step;
                this.right += t / 2.0f;
                this.left += t / 2.0f;
                return;
            }
            // The factor is one third for one segment and one half otherwise.
            float f0 = (float)this.getSegmentCount() == 1.0f ? 0.33333334f : 0.5f;
            float height = this.getHeight();
            float shift = androidx.appcompat.graphics.drawable.a_2.A(this.bounds.height, f0, height, 2.0f);
            this.top += shift;
            this.bottom += shift;
            float gapSize = this.getGap();
            // g2 is the gap converted to points plus the other box's label offset, which is the
            // space labels need at the edge.
            float g2 = PackedLong.toPoints(gapSize) + this.fromBox.getLabelOffset();
            // keep the labels of the other axis clear of the depth offset
            float edge;
            float t2;
            if (this.fromBox.isReversed()) {
                edge = this.bottom;
                t2 = edge - g2;
            } else {
                edge = this.top;
                t2 = g2 - edge;
            }
            // Top and bottom move by t2 in opposite directions; not reversed, top 10 and g2 25
            // give t2 15, so top becomes 25 and bottom drops by 15.
            if (edge < g2) {
                this.top += t2;
                this.bottom -= t2;
            }
            // A bottom close to zero is folded into top and set to exactly 0, then the scale is
            // recomputed for the new size.
            if (BlockUtil.isClose(this.bottom, 0.0f)) {
                this.top += this.bottom;
                this.bottom = 0.0f;
                this.updateScale();
            }
        }
    }

    public final Theme2 getFallbackStyle() {
        // Creates a new default Theme2 on every call when the layout context has no theme.
        return this.layoutContext.theme == null ? new Theme2() : this.layoutContext.theme;
    }

    public final void shiftY(float sign) {
        // Depth space goes to the top when dy is positive and to the bottom otherwise; sign +1
        // adds it and -1 removes it. With dy negative, bottom -= sign*dy*n still adds |dy|*n.
        if (this.dy > 0.0f) {
            this.top += sign * (this.dy * (float)this.getSegmentCount());
        } else {
            this.bottom -= sign * (this.dy * (float)this.getSegmentCount());
        }
    }

    public final void shiftX(float sign) {
        if (this.dx > 0.0f) {
            this.right += sign * (this.dx * (float)this.getSegmentCount());
        } else {
            this.left -= sign * (this.dx * (float)this.getSegmentCount());
        }
        // When labels can be drawn and the size is not fixed, label width is also reserved, on the
        // right when inverted and on the left otherwise.
        if (this.canDrawLabels() && !this.fixedSize) {
            if (this.isInverted()) {
                this.right += sign * this.getMaxLabelWidth();
            } else {
                this.left += sign * this.getMaxLabelWidth();
            }
        }
    }

    public final void computeOffsets(float t) {
        // 0.017453292519943295 is pi/180, which converts degrees to radians; dx follows the Y
        // rotation and dy follows the sweep, each scaled by the depth t.
        this.dx = (float)Math.sin((double)this.getView3D().rotY * 0.017453292519943295) * t;
        this.dy = t * (float)Math.sin((double)this.getSweep() * 0.017453292519943295);
        // limit the vertical depth to three quarters of the height per segment
        if (Math.abs(this.getHeight() * 3.0f / 4.0f / (float)this.getSegmentCount()) < Math.abs(this.dy)) {
            // clampScale brings |dy| down to the limit; height 120, 3 segments and dy 40 give a
            // limit of 30 and a scale of 0.75. dx is scaled by the same factor so the depth
            // direction is kept.
            this.clampScale = this.getHeight() * 3.0f / 4.0f / (float)this.getSegmentCount() / Math.abs(this.dy);
            this.clamped = true;
            this.dy *= this.clampScale;
            if (!this.clamped) {
                this.clampScale = 1.0f;
                this.clamped = true;
            }
            this.dx *= this.clampScale;
        }
    }

    @Override
    public void adjustLayout() {
        // The horizontal shift applies only with more than one segment; a clampScale of 1 is used
        // when computeOffsets did not clamp.
        if (this.getSegmentCount() > 1) {
            float t = this.getWidth();
            float t2 = this.getWidth();
            if (!this.clamped) {
                this.clampScale = 1.0f;
                this.clamped = true;
            }
            float shift = androidx.appcompat.graphics.drawable.a_2.A(this.clampScale, t2, t, 2.0f);
            this.right += shift;
            this.left += shift;
        }
        this.adjustOverlap();
    }

    @Override
    public final void applyInsets() {
        // Single-group charts skip the base insets.
        if (this.isSingleSeries()) {
            return;
        }
        super.applyInsets();
    }

    @Override
    public final void drawGridlines() {
        // The major unit defaults to 1 and the minor unit to half the major unit; explicit units
        // replace these defaults.
        double duplicates = 1.0;
        double minSteps = 1.0;
        if (this.getSeries() == null) {
            return;
        }
        if (this.getSeries().isDeleted()) {
            return;
        }
        if (!this.getSeries().isAutoMajor()) {
            duplicates = this.getSeries().getMajorUnit().value;
        }
        if (!this.getSeries().isAutoMinor()) {
            minSteps = this.getSeries().getMinorUnit().value;
        } else {
            minSteps = duplicates / 2.0;
        }
        // Minor gridlines are drawn first with part false, then major gridlines with part true.
        if (this.getSeries().getMinorGridlines() != null) {
            this.addRepeatedBand(this.getSeries().getMinorGridlines().style, minSteps, false);
        }
        if (this.getSeries().getMajorGridlines() != null) {
            this.addRepeatedBand(this.getSeries().getMajorGridlines().style, duplicates, true);
        }
    }

    @Override
    public final Path2 buildAxisPath() {
        Path2 axis = super.buildAxisPath();
        // When the axis sits at position 1 with Y rotation of at least 180, or at position 2 with
        // less than 180, the axis path and the slot 22 path both take the full-depth transform.
        if (this.getView3D().rotY >= 180 && this.toBox.getPosition() == 1 || this.getView3D().rotY < 180 && this.toBox.getPosition() == 2) {
            Path2 gridline = this.context.getSlot(22);
            this.applyTransform(axis);
            this.applyTransform(gridline);
        }
        return axis;
    }

    public final boolean isInverted() {
        return this.getView3D().rotY < 180;
    }

    @Override
    public final Path2 buildRulePath() {
        Path2 rule = super.buildRulePath();
        // With a negative sweep and the other box at position 0, the rule and the slot 23 path are
        // cleared.
        if (this.getSweep() < 0 && this.fromBox.getPosition() == 0) {
            rule.reset();
            this.context.getSlot(23).reset();
        }
        // At position 3 the rule's first segment is also appended to slot 11, and the rule and the
        // slot 23 path get the full-depth transform.
        if (this.fromBox.getPosition() == 3) {
            Child children = rule.getSegment(0).toChild();
            this.context.getSlot(11).append(children);
            Path2 vedge = this.context.getSlot(23);
            this.applyTransform(rule);
            this.applyTransform(vedge);
        }
        return rule;
    }

    @Override
    public final void drawFloor() {
        // Nothing is added when the floor has no style; otherwise the created floor becomes a
        // child of slot 10.
        if (this.layoutContext.floor.style == null) { return; }
        Record floor = this.context.getSlot(10);
        Child angle = this.createFloor();
        angle.parent = floor;
        ListUtil.add(floor.children, angle);
    }


    @Override
    public final void drawTickMarks() {
        if (this.getSweep() < 0 || this.getSeries() == null) {
            return;
        }
        if (this.getSeries().isDeleted()) {
            return;
        }
        // Projects both ends of the other axis at this axis' crossing value; comparing the x parts
        // makes d0 the left point and d3 the right point.
        long t2 = this.project(this.fromBox.getScaling().getMin(), this.toBox.getScaling().getCrossesAt(), false);
        long t3 = this.project(this.fromBox.getScaling().getMax(), this.toBox.getScaling().getCrossesAt(), false);
        long d0 = Float.intBitsToFloat((int)t2) < Float.intBitsToFloat((int)t3) ? t2 : t3;
        long d3 = Float.intBitsToFloat((int)t2) > Float.intBitsToFloat((int)t3) ? t2 : t3;

        // inverted axes start at the larger end
        if (this.isInverted()) {
            long d4 = d0;
            d0 = d3;
            d3 = d4;
        }
        // twist reverses the tick direction on inverted axes.
        float twist = this.isInverted() ? -1.0f : 1.0f;
        Matrix2 transform = new Matrix2();
        // A one-segment depth step; mapping the point with it repeatedly walks from d0 across each
        // segment boundary.
        transform.setTranslate(this.dx, this.dy * -1.0f);
        Path2 tickmarks = this.context.getSlot(13);
        long current = d0;
        long last = current;
        // Runs segment count plus one times, so ticks land on both the first and the last
        // boundary.
        for (int x = 0; x <= this.getSegmentCount(); ++x) {
            float r = Float.intBitsToFloat((int)current);
            float b = Float.intBitsToFloat((int)current);
            // Tick mark 1 extends by the tick length toward one side, 0 extends both ways, any
            // other value extends toward the opposite side, and 3 draws nothing.
            switch (this.getSeries().getTickMark()) {
            case 1: {
                r += this.toBox.getTickLength() * twist;
                break;
            }
            case 0: {
                r += this.toBox.getTickLength();
                b -= this.toBox.getTickLength();
                break;
            }
            default: {
                r += this.toBox.getTickLength() * -1.0f * twist;
            }
            }
            if (this.getSeries().getTickMark() != 3) {
                long start = NumberUtil.pack(r, NumberUtil.unpackY(current));
                long end = NumberUtil.pack(b, NumberUtil.unpackY(current));
                Stream queue = this.getSeries().getLineProps();
                Style grid = this.getSeries().getStyle();
                this.drawTick(start, end, queue, tickmarks, grid);
            }
            // last keeps the boundary before the step, so a label can sit between last and
            // current.
            last = current;
            current = transform.mapPoint(current);
            // With more than one group, labels go only at every skip-th boundary. The skip is the
            // explicit value or is derived from |dy| and the font's line height; skip 2 labels x =
            // 0, 2, 4.
            if (!this.isSingleSeries() && x % (!this.getSeries().isAutoSkip() ? this.getSeries().getSkip() : BoxMeasurer.labelInterval(Math.abs(this.dy), BoxMeasurer.measureFont(this.getSeries().getTextProps(), this.context).getLineHeight())) != 0) {
                continue;
            }
            int i = this.chart.seriesIndexAt(x);
            if (!this.canDrawLabels()) {
                continue;
            }
            // Indices from seriesIndexAt that fall outside the series list get no label.
            if (i < this.chart.getSeriesList().getCount() && i >= 0) {
                ShapeLayout3 tick = this.createLabel(this.chart.getSeriesList().get(i));
                // Inverted axes place the label offset to the right; otherwise the label width
                // plus the offset is placed to the left.
                float d6 = this.isInverted() ? this.getSeries().getLabelOffset() : -(this.getSeries().getLabelOffset() + tick.size.width);
                // FallbackLayout anchors labels at the previous boundary and other layouts at the
                // midpoint between the two boundaries, in both cases centred vertically by half
                // the label height.
                if (this instanceof FallbackLayout) {
                    long anchor = NumberUtil.pack(Float.intBitsToFloat((int)last) + d6, NumberUtil.unpackY(last));
                    tick.shape.transform.setTranslate(Float.intBitsToFloat((int)anchor), NumberUtil.unpackY(anchor) - tick.size.height / 2.0f);
                } else {
                    long anchor = NumberUtil.pack(d6 + (Float.intBitsToFloat((int)current) + Float.intBitsToFloat((int)last)) / 2.0f, (NumberUtil.unpackY(current) + NumberUtil.unpackY(last)) / 2.0f);
                    tick.shape.transform.setTranslate(Float.intBitsToFloat((int)anchor), NumberUtil.unpackY(anchor) - tick.size.height / 2.0f);
                }
                this.context.getSlot(21).append(tick.shape);
            }
        }
        Stream lineProps = this.getSeries().getLineProps();
        Style vmarkStyle = new Style();
        // Finally draws the line running along the depth from the start to the last boundary, with
        // a fresh default style.
        this.drawTick(d0, last, lineProps, tickmarks, vmarkStyle);
    }

    /**
     * Builds a text shape for the series name from the axis text and font props and from the
     * page's paragraph, section and list defaults.
     */
    public final ShapeLayout3 createLabel(DataSeries serie) {
        TextElement node = BoxMeasurer.createText(serie.getName());
        TextProps style = this.getSeries().getTextProps();
        Style fontStyle = this.getSeries().getStyle();
        ParagraphProps paraProps = (ParagraphProps)this.context.margin.getPageSetup().paragraphProps;
        SectionProps secProps = (SectionProps)this.context.margin.getPageSetup().sectionProps;
        ListDefaults docProps = this.context.margin.getSectionStyle();
        float offset;
        // Fixed-size single-group charts offset labels from the plot edge; all other charts use
        // the context's offset.
        if (this.fixedSize && this.isSingleSeries()) {
            if (this.isInverted()) {
                offset = Float.intBitsToFloat((int)this.context.timestamp) - this.bounds.getRight() + this.right;
            } else {
                offset = this.bounds.x + this.left;
            }
        } else {
            offset = this.context.getOffset();
        }
        LabelStyle stage = new LabelStyle(style, fontStyle, paraProps, secProps, docProps, offset);
        ShapeLayout3 tick = ShapeLayout3.create(node, stage , this.context,false, false);
        return tick;
    }

    @Override
    public final void drawWalls() {
        boolean flip = this.flipped;
        // b0 and b2 are the plane's corners at the other axis' minimum, b3 and b4 its corners at
        // the maximum; d0 to d4 are the same corners shifted by the full depth.
        long b0 = this.project(this.fromBox.getScaling().getMin(), this.toBox.getScaling().getMin(), false);
        long b2 = this.project(this.fromBox.getScaling().getMax(), this.toBox.getScaling().getMin(), false);
        long b3 = this.project(this.fromBox.getScaling().getMin(), this.toBox.getScaling().getMax(), false);
        long b4 = this.project(this.fromBox.getScaling().getMax(), this.toBox.getScaling().getMax(), false);
        long d0 = this.getTransform().mapPoint(b0);
        long d2 = this.getTransform().mapPoint(b2);
        long d3 = this.getTransform().mapPoint(b3);
        long d4 = this.getTransform().mapPoint(b4);

        if (this.layoutContext.fill != null) {
            // The fill paints the shifted plane with tint offset 100; the line paints the side
            // plane between b0, b3 and their shifted copies with tint offset 50.
            this.addBand(d0, d2, d4, d3, this.layoutContext.fill.copy(),this.layoutContext.fill.color,100,false);
        }
        if (this.layoutContext.line != null) {
            this.addBand(b0, b3, d3, d0, this.layoutContext.line.copy(), this.layoutContext.line.color, 50,true);
        }
        // Flipped charts get a band along the other axis' maximum edge when it crosses at max and
        // along its minimum edge otherwise.
        if (flip) {
            if (this.toBox.crossesAtMax()) {
                this.addBand(b3, b4, d4, d3, this.getFallbackStyle().copy(),this.getFallbackStyle().color,75,true);
            } else {
                this.addBand(b0, b2, d2, d0, this.getFallbackStyle().copy(),this.getFallbackStyle().color,75,true);
            }
        }
        // For flipped charts crossing within 1e-10 of the minimum, the crossing band would
        // coincide with the minimum band drawn above.
        if (flip && BlockUtil.isWithin(this.toBox.getScaling().getCrossesAt(),this.toBox.getScaling().getMin(),1.0e-10)) {
            return;
        }
        // A further band passes through the crossing value: along this axis when flipped, along
        // the other axis otherwise.
        long b5 = flip ? this.project(this.fromBox.getScaling().getMin(), this.toBox.getScaling().getCrossesAt(), false) : this.project(this.fromBox.getScaling().getCrossesAt(), this.toBox.getScaling().getMin(), false);
        long b6 = flip ? this.project(this.fromBox.getScaling().getMax(), this.toBox.getScaling().getCrossesAt(), false) : this.project(this.fromBox.getScaling().getCrossesAt(), this.toBox.getScaling().getMax(), false);
        long d5 = this.getTransform().mapPoint(b5);
        long d6 = this.getTransform().mapPoint(b6);
        this.addBand(b5, b6, d6, d5, this.getFallbackStyle().copy(),this.getFallbackStyle().color,75,true);
    }

    @Override
    public final long[] computePoints(DataSeries series) {
        // A point stays 0 when its value is missing or its category is empty.
        long[] tmp = new long[series.size()];
        for (int floor = 0; floor < series.size(); ++floor) {
            ContentPart2 node = series.getCategories().get(floor);
            ContentPart2 node2 = series.getValues().get(floor);
            if (node2 == null || ContentPart2.isEmpty(node)) continue;
            tmp[floor] = this.projectValues(node.getNumber(), node2.getNumber(), true);
        }
        return tmp;
    }

    @Override
    public final void drawEdge(long record0, long record1, Style style, boolean remove, boolean criss) {
        // Both ends are shifted by the full depth. With criss set and Y rotation above 180 the
        // line runs shifted start, shifted end, original end; otherwise it runs original start,
        // shifted start, shifted end.
        long record2 = this.getTransform().mapPoint(record0);
        long record3 = this.getTransform().mapPoint(record1);
        long points[];
        if (criss && this.getView3D().rotY > 180) {
            points = new long[]{record2,record3,record1};
        } else {
            points = new long[]{record0,record2,record3};
        }
        this.drawLine(points, style, remove);
    }

    @Override
    public final void computeMargins() {
        // Each margin grows to fit either the label size or the total depth, with the side chosen
        // by the sign of dx or dy; dx 5 with 4 segments makes right at least 20.
        this.measureLabels();
        this.applyInsets();
        this.left = Math.max(this.left, this.dx > 0.0f ? this.getLabelWidth() : Math.abs(this.dx * (float)this.getSegmentCount()));
        this.right = Math.max(this.right, this.dx < 0.0f ? this.getLabelWidth() : Math.abs(this.dx * (float)this.getSegmentCount()));
        this.top = Math.max(this.top, this.dy < 0.0f ? this.getLabelHeight() : Math.abs(this.dy * (float)this.getSegmentCount()));
        this.bottom = Math.max(this.bottom, this.dy > 0.0f ? this.getLabelHeight() : Math.abs(this.dy * (float)this.getSegmentCount()));
    }

    @Override
    public final Bounds2 getPlotBounds() {
        // The plot bounds widen by the total depth; a negative dx moves left back by |dx|*n, and a
        // positive dy moves top up by dy*n.
        float left = this.dx < 0.0f ? this.left + this.dx * (float)this.getSegmentCount() : this.left;
        float top = this.dy > 0.0f ? this.top - this.dy * (float)this.getSegmentCount() : this.top;
        float width = this.getWidth() + Math.abs(this.dx) * (float)this.getSegmentCount();
        float height = this.getHeight() + Math.abs(this.dy) * (float)this.getSegmentCount();
        return new Bounds2(left,top,width,height);
    }

    @Override
    public final float getDepthX() {
        return this.dx;
    }

    @Override
    public final float getDepthY() {
        return this.dy;
    }

    @Override
    public final Matrix2 getPointShift(int currentRecord, int sweepInternal) {
        // sweepInternal/100+1 divides one depth step into parts; sweepInternal 150 gives divisor 2
        // and fraction 0.75, so the x shift is dx*record + dx/2*0.75.
        int remove = sweepInternal / 100;
        float x = (float)sweepInternal / 200.0f;
        float y = this.dx;
        int remove2 = remove + 1;
        float x2 = (float)currentRecord;
        float y2 = this.dy;
        Matrix2 matrix = new Matrix2();
        matrix.setTranslate(y * x2 + y / (float)remove2 * x, -(y2 * x2 + y2 / (float)remove2 * x));
        return matrix;
    }

    @Override
    public final Matrix2 getSeriesShift(int coordinate) {
        // Uses the same divisor rule; a coordinate of 250 gives divisor 3, shifting by a third of
        // dx and of dy.
        int remove = coordinate / 100;
        float divisor = remove + 1;
        float y = this.dy / divisor;
        Matrix2 matrix = new Matrix2();
        matrix.setTranslate(this.dx / divisor, -y);
        return matrix;
    }

    @Override
    public final void layoutVertical() {
        super.layoutVertical();
        if (this.fixedSize) {
            // Fixed-size charts take top and bottom from the margin font size.
            this.top = this.context.margin.fontSize;
            this.bottom = this.context.margin.fontSize;
        }
        // Removes the horizontal depth before rescaling, then adds it back together with the
        // vertical depth.
        this.shiftX(-1.0f);
        this.updateScale();
        this.shiftX(1.0f);
        this.shiftY(1.0f);
    }

    @Override
    public final void layoutHorizontal() {
        super.layoutHorizontal();
        this.updateScale();
        this.shiftX(1.0f);
    }

    /**
     * Each path gets its own new matrix that copies the current full-depth transform.
     */
    public final void applyTransform(Path2 path) {
        (path.transform = new Matrix2()).set(this.getTransform());
    }

    public final void addBand(long b0, long b2, long b3, long b4,Style fillStyle, Color2 mask, int offset, boolean converted) {
        // The band is a four-point shape. converted selects a shade painter, otherwise a fill
        // painter; each painter is created once on the margin and given the palette resolved from
        // the document's style sheet.
        Declaration band = Declaration.fromPoints(new long[]{b0, b2, b3, b4}, false, true);
        if (converted) {
            if (this.context.margin.fontCache == null) {
                this.context.margin.fontCache = new ShadePainter(this.context.margin.document);
                this.context.margin.fontCache.palette = ShadePainter.REGISTRY.resolve(this.context.margin.document.parent.styleSheet);
            }
            BoxMeasurer.paintShape(band, fillStyle, mask, this.context.margin.fontCache, 0);
        } else {
            if (this.context.margin.indentCache == null) {
                this.context.margin.indentCache = new FillPainter(this.context.margin.document);
                this.context.margin.indentCache.palette = FillPainter.REGISTRY.resolve(this.context.margin.document.parent.styleSheet);
            }
            BoxMeasurer.paintShape(band, fillStyle, mask, this.context.margin.indentCache, 0);
        }
        // Bands are added under slot 0, then their tint is adjusted by offset.
        Record head = this.context.getSlot(0);
        band.parent = head;
        ListUtil.add(head.children, band);
        band.tint = SeriesLayout.applyTint(band.tint,offset);
    }

    public final void addRepeatedBand(Style fillStyle, double steps, boolean part) {
        Matrix2 t = new Matrix2();
        // Translates by steps depth segments, so steps 0.5 moves half a segment.
        t.setTranslate(this.dx * (float)steps, this.dy * -1.0f * (float)steps);
        long d3 = this.project(this.fromBox.getScaling().getMin(), this.toBox.getScaling().getCrossesAt(), false);
        long d4 = this.project(this.fromBox.getScaling().getMax(), this.toBox.getScaling().getCrossesAt(), false);
        long d5 = this.project(this.fromBox.getScaling().getCrossesAt(), this.toBox.getScaling().getMin(), false);
        long d6 = this.project(this.fromBox.getScaling().getCrossesAt(), this.toBox.getScaling().getMax(), false);
        // Draws (int)(segments/steps)+1 pairs of lines; 3 segments with steps 0.5 give 7 pairs.
        int x = (int)(this.getSegmentCount() / steps);
        for (int i = 0; i <= x; ++i) {
            this.drawLine(new long[]{d3, d4}, fillStyle, part);
            this.drawLine(new long[]{d5, d6}, fillStyle, part);
            d3 = t.mapPoint(d3);
            d4 = t.mapPoint(d4);
            d5 = t.mapPoint(d5);
            d6 = t.mapPoint(d6);
        }
    }

    public final float getMaxLabelWidth() {
        // Measures every series label once and keeps the widest.
        if (!this.cached) {
            float maxWidth = 0.0f;
            for (DataSeries serie : (Iterable<DataSeries>)this.chart.getSeriesList()) {
                maxWidth = Math.max(maxWidth, this.createLabel(serie).size.width);
            }
            this.cachedMax = maxWidth;
            this.cached = true;
        }
        return this.cachedMax;
    }

    public final boolean isSingleSeries() {
        return this.chart.getGroupCount() == 1;
    }

    public final boolean canDrawLabels() {
        // Labels need a non-negative sweep, an axis, labels that are not hidden and an axis that
        // is not deleted.
        return this.getSweep() >= 0 && this.getSeries() != null && !this.getSeries().isLabelsHidden() && !this.getSeries().isDeleted();
    }
}
