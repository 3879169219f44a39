/*
 * Wraps an optional AttributeSet as a Link: the target is that set's values (null with no set),
 * and the next link is a clone of this holder whose source is replaced by source.copy().
 */
package document.model;

public final class CloneableHolder implements Link, Cloneable {
    public AttributeSet getSource;

    @Override
    public final LinkTarget getTarget() {
        AttributeSet source = this.getSource;
        if (source != null) {
            return source.values;
        }
        return null;
    }

    @Override
    public final Link next() {
        try {
            // Object.clone gives a field-by-field copy, so the source is then swapped for the
            // result of source.copy().
            CloneableHolder clone = (CloneableHolder) clone();
            AttributeSet source = this.getSource;
            if (source != null) {
                clone.getSource = source.copy();
            }
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
