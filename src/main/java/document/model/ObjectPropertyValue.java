/*
 * A typed value of type 10 wrapping a ColorChoice. copy clones itself and then copies the choice,
 * and equals and hashCode both take the choice into account.
 */
package document.model;

import app.io.ListUtil;

public final class ObjectPropertyValue extends TypedValue {

	public ColorChoice value;

	@Override
	public final TypedValue copy() {
		ObjectPropertyValue clone;

		// cloneValue gives a field-by-field copy that still shares value, so the field is replaced
		// with its own copy.
		clone = (ObjectPropertyValue) cloneValue();
		if (value != null) {
			clone.value = value.copy();
		}

		return clone;
	}

	@Override
	public final Object cloneValue() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public final int getType() {
		return 10;
	}

	@Override
	public final boolean equals(Object obj) {

		if (!super.equals(obj)) {
			return false;
		}

		return ListUtil.equal(((ObjectPropertyValue) obj).value,
				value);
	}

	@Override
	public final int hashCode() {
		int hashCode;

		// Example: a null value hashes to 10, the type code alone.
		hashCode = getType();

		if (value != null) {
			hashCode ^= value.hashCode();
		}

		return hashCode;
	}
}
