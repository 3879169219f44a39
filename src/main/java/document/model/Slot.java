/*
 * Holds a text, a count and a kind fixed at construction.
 */
package document.model;

public final class Slot {
	public String text;
	public int count;
	public final int kind;

	public Slot(final int kind) {
		this.kind = kind;
	}
}
