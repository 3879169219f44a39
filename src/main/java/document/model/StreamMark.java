/*
 * A mutable holder for a stream offset, kept as a long, and a length, kept as an int.
 */
package document.model;

public final class StreamMark {

	public int length;

	public long offset;

	public StreamMark() {
		super();
	}

}
