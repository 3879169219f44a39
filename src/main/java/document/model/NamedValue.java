/*
 * An immutable name and value pair; value is rejected when null, while name is not checked. copy
 * returns a clone.
 */
package document.model;

import app.io.ArrayUtils;

public final class NamedValue implements Cloneable {

	public final String name;
	public final String value;

	public NamedValue(String name, String value) {
		super();

		this.name = name;
		ArrayUtils.checkNotNull(value, "value");
		this.value = value;
	}

	public final NamedValue copy() {

		try {
			return (NamedValue) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

}
