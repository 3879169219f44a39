/*
 * Holds a key, value and order number; copy returns a new Attribute with all three fields taken
 * from this one.
 */
package document.model;

public final class Attribute {
	public String key;
	public int order;
	public String value;

	public Attribute() {
	}

	public Attribute(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public Attribute copy() {
		Attribute copy = new Attribute();
		copy.key = this.key;
		copy.order = this.order;
		copy.value = this.value;
		return copy;
	}
}
