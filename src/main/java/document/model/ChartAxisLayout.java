/*
 * Lays out a value label pane stacked with a title pane. prepare measures the value label and
 * finds its tallest label. It compares that height with the line height of a nested pane's font to
 * choose labelOffset, then sets the reference offset and the total position before the base layout
 * runs. Children added here go into the value label pane.
 */
package document.model;

import java.util.ArrayList;

import app.io.BlockUtil;
import app.io.FontMetricsInfo;

public final class ChartAxisLayout extends MathMatrix {
    public LayoutPane valueLabel;
    public CombiningMark chartRef;
    public LayoutPane titleLabel;

    @Override
    public void prepare() {
        float maxValueHeight = 0.0f;
        FontMetricsInfo metrics = null;
        LayoutPane valueLabel = this.valueLabel;
        valueLabel.measure();
        // Only the first child's children are scanned, so the value label must have at least one
        // child after measuring.
        final ArrayList<LayoutPane> labels = valueLabel.children.get(0).children;
        for (int i = 0, count = labels.size(); i < count; ++i) {
            final LayoutPane label = labels.get(i);
            final Class<AxisLabelPane> labelClass = AxisLabelPane.class;
            final AxisLabelPane axisLabel = (AxisLabelPane) (labelClass.isInstance(label) ? label : null);
            final float labelHeight = (axisLabel == null) ? label.metrics.height : axisLabel.size;
            maxValueHeight = Math.max(maxValueHeight, labelHeight);
        }
        LayoutPane item = valueLabel;
        // Follows first children until it reaches a pane whose owner's style type is 8, or a leaf.
        // It then steps down once more if it can; that pane's font supplies the line height.
        while (item.children.size() > 0 && item.getOwner().style.getStyleType() != 8) {
            item = item.children.get(0);
        }
        if (item.children.size() > 0) {
            item = item.children.get(0);
        }
        metrics = item.getFontMetrics();
        // Tallest label versus line height: above 0.8 gives +0.2 line; near 0.55 and under 0.65
        // gives -0.1; under 0.55 gives -0.2; otherwise labelOffset keeps its prior value.
        if (maxValueHeight > metrics.getLineHeight() * 0.8f) {
            labelOffset = metrics.getLineHeight() * 0.2f;
        }
        else if (BlockUtil.isNear(maxValueHeight, metrics.getLineHeight() * 0.55) && maxValueHeight < metrics.getLineHeight() * 0.65) {
            labelOffset = -metrics.getLineHeight() * 0.1f;
        }
        else if (maxValueHeight < metrics.getLineHeight() * 0.55) {
            labelOffset = -metrics.getLineHeight() * 0.2f;
        }
        // One-character text narrows the reference offset to 85% of the value label's width.
        final float valueWidth = (this.textOwner.getText().length() > 1) ? valueLabel.metrics.width : (valueLabel.metrics.width * 0.85f);
        this.chartRef.offset = valueWidth;
        final LayoutPane titleLabel = this.titleLabel;
        titleLabel.measure();
        final float titleHeight = titleLabel.metrics.height + labelOffset;
        this.position = valueLabel.getHeight() + titleHeight;
        super.prepare();
    }

    @Override
    public void addChild(final LayoutPane child) {
        this.valueLabel.addChild(child);
    }

    public ChartAxisLayout(final RecordStream writer, final TreeElement owner, final int ownerStartOffset) {
        super(writer, owner, ownerStartOffset);
    }
}
