/*
 * Lays out a fraction from a numerator pane and a denominator pane and draws its fraction line as
 * a stroked path in the record. addChild routes parts into the two panes. layoutPositions then
 * picks one of three arrangements from rule value 15460. Value 1 stacks the parts in a column
 * inside an offset row with a short line; value 3 places them in side-by-side columns with a
 * slanted line; any other value stacks them in a two-row matrix and draws a horizontal line only
 * when tight is set. The base layoutPositions runs after the panes are arranged and before
 * baseline and line positions are taken from their bounds.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.BlockUtil;
import app.io.ByteStateAdapter;
import app.io.Declaration;
import app.io.ListUtil;
import app.io.Path3;
import app.io.Stream;

public final class FractionElement extends LayoutPane {
    /**
     * Part type codes searched by isCompactForm; 12 and 11 are also the only codes addChild
     * accepts.
     */
    public static final int[] partTypes = {12, 11, 25, 24};
    public LayoutPane numerator;
    public LayoutPane denominator;
    /**
     * Forced false for layout value 2; the stacked layout draws its line only while this is true.
     */
    public boolean tight;
    /**
     * In compact form, the stacked layout compares part heights against line height times this
     * value and passes it to adjust.
     */
    public float spacing;
    public float padding;

    @Override
    public final void addChild(final LayoutPane headNode) {
        // Any part that is not type 12 or 11 throws, so only numerator and denominator parts can
        // be added.
        switch (headNode.element.rules.typeCode()) {
            case 12: {
                this.numerator.addChild(headNode);
                break;
            }
            case 11: {
                this.denominator.addChild(headNode);
                break;
            }
            default: {
                throw new IllegalArgumentException("Fraction element can have only numerator and denominator parts.");
            }
        }
    }

    public final void addFractionLine(final float left, final float top, final float right, final float bottom) {
        Declaration shape = new Declaration();
        // Stroke width is 0.062 of the font size, e.g. 0.992 for font size 16.
        shape.stream = new Stream(new ByteStateAdapter(this.getCanvas()), this.getMetrics().fontSize * 0.062f);
        Path3 path = Path3.create(ArrayUtils.point(left, top), ArrayUtils.point(right, bottom));
        ListUtil.add(shape.shapes.points, path);
        // Each call appends one more segment to the record's declarations.
        shape.record = this.record;
        ListUtil.add(this.record.declarations, shape);
    }

    public final boolean isCompactForm() {
        // Compact form needs visible text and either no child of a partTypes type or a found child
        // that matchPart rejects; without visible text it is never compact.
        if (DocxWriterBase.hasVisibleText(this.element)) {
            final int[] types = FractionElement.partTypes;
            final TreeElement part = this.findChild(types);
            if (part == null || LayoutPane.matchPart(part, types) == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasFixedSize() {
        return false;
    }

    public FractionElement(final RecordStream stream, final TreeElement element) {
        super(stream, element);
    }

    @Override
    public final void layoutAbove() {
        // Empty layouts and those with part type 25 or 24 are left in place.
        if (this.isEmptyLayout()) {
            return;
        }
        if (this.hasPartType(25, 24)) {
            return;
        }
        LayoutUtils.placeAbove(this);
    }

    @Override
    public final void layoutBelow() {
        if (this.isEmptyLayout()) {
            return;
        }
        if (this.hasPartType(25, 24)) {
            return;
        }
        LayoutUtils.placeBelow(this);
    }

    @Override
    public final void layoutPositions() {
        final TreeElement element = this.element;
        final ChartProperties props = this.props;
        // Layout style comes from rule value 15460 and must be an Integer, since it is unboxed
        // here.
        final int intValue = (Integer) ((ShapeTypeChecker) element.rules).getValue(15460);
        final LayoutPane denominator = this.denominator;
        final LayoutPane numerator = this.numerator;
        final RecordStream stream = this.stream;
        // Default denominator shift factor, kept only when the element is compact and has no
        // visible text.
        float n = 0.04f;
        if (intValue != 1) {
            if (intValue == 3) {
                // Column gap of 0.21 indent, also used as the row's start offset.
                final float gap = props.getIndent() * 0.21f;
                final BarLayout rowPane = new BarLayout(stream, element, 2);
                rowPane.endOffset = this.getMetrics().fontSize * 0.062f;
                rowPane.startOffset = gap;
                super.addChild(rowPane);
                // Filler panes put the numerator in the top row of the left column and the
                // denominator in the bottom row of the right column.
                final ColumnLayoutBox numeratorColumn = new ColumnLayoutBox(stream, rowPane, element);
                rowPane.addChild(numeratorColumn);
                final ColumnLayoutBox denominatorColumn = new ColumnLayoutBox(stream, rowPane, element);
                rowPane.addChild(denominatorColumn);
                numeratorColumn.addChild(numerator);
                numeratorColumn.addChild(new LayoutPane(stream, element));
                denominatorColumn.addChild(new LayoutPane(stream, element));
                denominatorColumn.addChild(denominator);
                super.layoutPositions();
                this.baseline = numerator.bounds.height;
                // The line follows y = slopeOrigin - 2.6666667·x, where slopeOrigin makes y equal
                // the total height at x = gap/2 + numerator width; gap 2 and width 10 give y =
                // height at x = 11.
                final float slopeOrigin = this.getHeight() - (gap / 2.0f + numerator.bounds.width) * -2.6666667f;
                final float top = this.getMetrics().fontSize * 0.062f + numerator.bounds.height;
                final float lineTop = denominator.bounds.height * 5.0f / 6.0f + top;
                final float lineBottom = numerator.bounds.height * 1.0f / 6.0f;
                // Both x ends are solved from the line equation at lineTop and lineBottom.
                this.addFractionLine((lineTop - slopeOrigin) / -2.6666667f, lineTop, (lineBottom - slopeOrigin) / -2.6666667f, lineBottom);
            } else {
                if (intValue == 2) {
                    this.tight = false;
                }
                final MathMatrix matrix = new MathMatrix(stream, element, 1);
                super.addChild(matrix);
                // Row spacing is 0.07 indent in compact form, 0 when LayoutUtils deems the pane
                // compact, else 0.17 indent, e.g. 1.7 for indent 10.
                if (this.isCompactForm()) {
                    matrix.spacing = props.getIndent() * 0.07f;
                } else if (LayoutUtils.isCompact(this)) {
                    matrix.spacing = 0.0f;
                } else {
                    matrix.spacing = props.getIndent() * 0.17f;
                }
                matrix.addRow(0, numerator);
                matrix.addRow(0, denominator);
                float top = this.getMetrics().getAscent();
                top /= 2.0f;
                this.placeAt(numerator, top + this.getMetrics().getDescent(), 0.0f);
                final float finalTop = this.getMetrics().getAscent() - props.getIndent() * 0.03f;
                this.placeAt(denominator, finalTop, finalTop - this.getMetrics().getAscent() / 2.0f);
                // Both parts are laid out here so their bounds can drive the shift choices below.
                numerator.layout();
                denominator.layout();
                final boolean compactForm = this.isCompactForm();
                final float p = this.spacing;
                if (compactForm) {
                    final float r = this.padding;
                    numerator.adjust(r, p);
                    denominator.adjust(r, p);
                }
                float numeratorShift;
                // Numerator shift, in indents: -0.005 when a non-compact part exceeds 1.05 line
                // heights, 0 in compact form when taller than line height times spacing, otherwise
                // 0.037.
                if (!LayoutUtils.isCompact(this) && BlockUtil.greaterThan(numerator.bounds.height, this.getMetrics().getLineHeight() * 1.05f)) {
                    numeratorShift = -0.005f;
                } else if (this.isCompactForm() && !BlockUtil.lessOrEqual(numerator.bounds.height, this.getMetrics().getLineHeight() * (this.isCompactForm() ? this.spacing : 1.0f))) {
                    numeratorShift = 0.0f;
                } else {
                    numeratorShift = 0.037f;
                }
                LayoutUtils.adjustOffsets(numerator, 0.0f, 0.0f, 0.0f, props.getIndent() * numeratorShift);
                // Denominator shift uses the same tests. It is -0.015 when tall, and in compact
                // form 0.085 or -0.035 for short parts and 0.065 or 0.0125 for tall ones,
                // depending on tight. Otherwise it is 0.03 unless the default holds.
                if (!LayoutUtils.isCompact(this) && BlockUtil.greaterThan(denominator.bounds.height, this.getMetrics().getLineHeight() * 1.05f)) {
                    n = -0.015f;
                } else if (this.isCompactForm()) {
                    if (BlockUtil.lessOrEqual(denominator.bounds.height, this.getMetrics().getLineHeight() * (this.isCompactForm() ? this.spacing : 1.0f))) {
                        if (this.tight) {
                            n = 0.085f;
                        } else {
                            n = -0.035f;
                        }
                    } else if (this.tight) {
                        n = 0.065f;
                    } else {
                        n = 0.0125f;
                    }
                } else if (!LayoutUtils.isCompact(this) || DocxWriterBase.hasVisibleText(element)) {
                    n = 0.03f;
                }
                LayoutUtils.shiftOffset(denominator, 0.0f, n * props.getIndent());
                // The base layout runs after the shifts, so height includes them.
                super.layoutPositions();
                final float spacing = matrix.spacing;
                this.baseline = numerator.bounds.height;
                final float height = this.getHeight();
                // Baseline is the height plus an offset. With spacing 1.7 and indent 10 outside
                // compact form and without part type 6, the offset is 0.85 - 0.435 = 0.415.
                if (this.isCompactForm()) {
                    n = -props.getIndent() * p * 0.05f;
                } else {
                    n = spacing * 0.5f - props.getIndent() * (this.hasPartType(6) ? -0.003f : 0.0435f);
                }
                this.baseline = height + n;
                n = matrix.spacing;
                if (this.tight) {
                    float lineDrop;
                    if (this.hasPartType(12, 11)) {
                        lineDrop = props.getIndent() * 0.005f;
                    } else {
                        lineDrop = 0.0f;
                    }
                    // The line runs the full width halfway into the row spacing below the
                    // numerator. It drops a further 0.005 indent when part types 12 and 11 are
                    // present.
                    final float lineY = n * 0.5f + numerator.bounds.height + lineDrop;
                    this.addFractionLine(0.0f, lineY, this.bounds.width, lineY);
                }
            }
        } else {
            // Both parts are laid out before going into the column, so their heights can position
            // the line.
            this.placeAt(numerator, this.getMetrics().getLineHeight(), this.getMetrics().getAscent() / 2.0f);
            this.placeAt(denominator, this.getMetrics().getLineHeight(), this.getMetrics().getAscent() / 2.0f);
            numerator.layout();
            denominator.layout();
            float bottom = numerator.getHeight();
            // Line bottom is seven eighths of the numerator height plus the denominator's bounds
            // height less its layout height. Line top is how much taller the denominator is than
            // the numerator, never below 0.
            bottom = (bottom + denominator.bounds.height - denominator.getHeight()) * 7.0f / 8.0f;
            final float top2 = Math.max(0.0f, denominator.getHeight() - numerator.getHeight());
            final float width = numerator.bounds.width;
            final float gapEnd = props.getIndent() * 0.29f + width;
            final BarLayout rowPane = new BarLayout(stream, element, 2);
            rowPane.startOffset = gapEnd - width;
            super.addChild(rowPane);
            final ColumnLayoutBox columnPane = new ColumnLayoutBox(stream, rowPane, element);
            rowPane.addChild(columnPane);
            columnPane.addChild(numerator);
            columnPane.addChild(denominator);
            super.layoutPositions();
            this.baseline = numerator.getHeight();
            final float lineInset = props.getIndent() * 0.04f;
            // The line spans from the numerator's right edge to the end of the gap, inset 0.04
            // indent at each side; indent 10 and width 20 give x from 20.4 to 22.5.
            this.addFractionLine(width + lineInset, bottom, gapEnd - lineInset, top2);
        }
        // Only nodes whose rule type code is 0 get the finishing pass.
        if (this.node.element.rules.typeCode() == 0) {
            LayoutUtils.finishLayout(this);
        }
    }
}
