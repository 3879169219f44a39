/*
 * Attribute value that wraps a ValueData. copy clones the object and deep-copies value, so the
 * copy never shares it. rank is always 0, and equals and hashCode go through value, which must not
 * be null for hashCode or copy.
 */
package document.model;

import app.io.ListUtil;

public final class PropertyValue extends AttributeValue implements Cloneable {
    public ValueData value;

    @Override
    public final AttributeValue copy() {
        PropertyValue result = null;
        try {
            result = (PropertyValue) this.clone();
            result.value = (ValueData) this.value.deepCopy();
            return result;
        } catch (CloneNotSupportedException exception) {
            throw new IllegalStateException(exception);
        }
    }

    @Override
    public final int rank() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        return super.equals(o) && ListUtil.equal(((PropertyValue) o).value, this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
