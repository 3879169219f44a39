/*
 * Link whose next() returns a field-for-field clone of this link and gives the clone the result of
 * style.copy() in place of the shared style reference.
 */
package document.model;

public final class CopyableStyle implements Link, Cloneable {
	public StyleData style;

    @Override
    public final Link next() {
        Object copy;
        try {
            copy = this.clone();
        } catch (final CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

        CopyableStyle styleElement = (CopyableStyle) copy;
        StyleData style = this.style;

        // A null style stays null in the clone.
        if (style != null) {
            styleElement.style = style.copy();
        }

        return styleElement;
    }

	/** {@inheritDoc} */
	@Override
	public StyleData getTarget() {
		return this.style;
	}
}
