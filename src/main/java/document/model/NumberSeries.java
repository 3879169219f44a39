/*
 * Numeric series over the inherited values list of Doubles, with optional per-index format labels;
 * the first value and label drive asDouble, toText and isBlank.
 */
package document.model;

import java.util.ArrayList;

/**
 * 数字系列 — 数值数据集，支持格式化和标签
 */
public final class NumberSeries extends TextSequence {

    public ArrayList<LabelItem> labels;

    public NumberSeries(int kind, int count) {
        super(kind, count);
    }

    @Override
    public final boolean isBlank() {
        return TextCheck.isNumeric(getLabel(0));
    }

    @Override
    public final double asDouble() {
        // A null first value reads as 0.0.
        if (values.get(0) != null) {
            return (Double) values.get(0);
        }
        return 0.0;
    }

    @Override
    public final float asFloat() {
        return (float) asDouble();
    }

    @Override
    public final String toText() {
        return NumberFormatter.format(asDouble(), 1.0, getLabel(0));
    }

    @Override
    public final ValueItem getValueAt(int index) {
        int kind = this.kind;
        // An out-of-range or null index falls back to the first value, wrapped as a NumberItem
        // flagged true.
        if (index >= 0 && index < values.size() && values.get(index) != null) {
            double value = (Double) values.get(index);
            String label = getLabel(index);
            return new NumberFormatter(kind, label, value);
        } else {
            double value = asDouble();
            return new NumberItem(kind, value, true);
        }
    }

    public final String getLabel(int index) {
        ArrayList<LabelItem> labels = this.labels;
        // Returns null when labels is absent or holds no entry at index.
        if (labels != null && labels.size() > index) {
            return this.labels.get(index).text;
        }
        return null;
    }
}
