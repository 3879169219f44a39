/*
 * Counter with a fixed size: hasRemaining is always false, yet remaining() returns that size.
 */
package document.model;

public final class FixedExtent extends BoundedCounter {

	public final int size;

	public FixedExtent(int reference, int size) {
		super(reference);
		this.size = size;
	}

	@Override
	public final boolean hasRemaining() {
		return false;
	}

	@Override
	public final int remaining() {
		return size;
	}
}
