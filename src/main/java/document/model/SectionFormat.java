/*
 * Attribute of type 3 that wraps an optional ColorChoice and bases its copying, equality and
 * hashing on that one field.
 */
package document.model;

import app.io.AttributeBase;

import app.io.ListUtil;

public final class SectionFormat extends AttributeBase {

    public ColorChoice data;

    @Override
    public final Object cloneValue() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final AttributeBase copy() {
        // cloneValue gives a shallow clone, and then data is replaced with data.copy() instead of
        // keeping the shared reference.
        SectionFormat clone = (SectionFormat) cloneValue();
        if (data != null) {
            clone.data = data.copy();
        }
        return clone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        return ListUtil.equalsSafe(((SectionFormat) obj).data, data);
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final int hashCode() {
        // Null data hashes to 0, so the result is just the type, 3.
        return getType() ^ (data != null ? data.hashCode() : 0);
    }
}
