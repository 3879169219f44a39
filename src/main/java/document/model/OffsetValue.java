/*
 * A labelled part whose value is its index counted from one.
 */
package document.model;

public final class OffsetValue extends IndexedPart {
    public final String label;

    public OffsetValue(int index, String label) {
        super(index, 1);
        this.label = label;
    }

    @Override
    public final double getValue() {
        // The stored index counts from zero, so index 0 reports 1.0 and index 4 reports 5.0.
        return index + 1;
    }

    @Override
    public final boolean isPlaceholder() {
        // Never a placeholder, whatever its index or label.
        return false;
    }

    @Override
    public final float getFloatValue() {
        return (float) (double) (index + 1);
    }

    @Override
    public final String getLabel() {
        return label;
    }
}
